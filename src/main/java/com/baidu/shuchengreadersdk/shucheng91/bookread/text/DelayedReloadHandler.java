/*
 * On any message, reloads the reader activity of the owning ViewerUpdateHandler with fixed
 * arguments (true, false, 0, false, false).
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class DelayedReloadHandler extends Handler {
	final ViewerUpdateHandler owner;

	DelayedReloadHandler(ViewerUpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.activity.reload(true, false, 0, false, false);
	}
}
