/*
 * Callback that receives the list of typeface entities once it is built.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import java.util.ArrayList;

public interface LoadListener {
	void onResult(ArrayList<TypefaceEntity> entities);
}
