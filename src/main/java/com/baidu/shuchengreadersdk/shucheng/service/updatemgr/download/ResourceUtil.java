/*
 * Resolves a drawable resource ID by name in the app's own package; getIdentifier returns 0 when
 * there is no such drawable.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.content.Context;

public class ResourceUtil {

	public static int getDrawableId(Context cxt, String name) {
		return cxt.getResources().getIdentifier(name, "drawable",
				cxt.getPackageName());
	}
}
