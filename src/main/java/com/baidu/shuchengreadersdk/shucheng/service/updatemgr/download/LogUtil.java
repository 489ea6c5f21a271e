/*
 * Logs a message at error level under the given tag through android.util.Log.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.util.Log;

public class LogUtil {

	public static void logError(String tag, String message) {
		Log.e(tag, message);
	}
}
