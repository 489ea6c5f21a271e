/*
 * Notified when a successful purchase should be followed by a share prompt.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

public interface ShareCallback {
	void onShareNeeded();
}
