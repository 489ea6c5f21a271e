/*
 * Callbacks for a recommendation fetch: onStart before loading begins, and onResult with the
 * loaded list.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import java.util.ArrayList;

public interface RecommendListener {
	public void onStart();
	public void onResult(ArrayList<?> list);
}
