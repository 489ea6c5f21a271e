/*
 * Handler that calls Wait.cancel() for any message it receives, whatever the message code.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Handler;
import android.os.Message;

final class WaitHandler extends Handler {
	
	@Override
	public void handleMessage(final Message msg) {
		Wait.cancel();
	}
}
