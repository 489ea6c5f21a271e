/*
 * Handler that calls hideWaiting on its WaitingOverlay for every message; runWithWaiting creates
 * it.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.os.Handler;
import android.os.Message;

class HideWaitingHandler extends Handler {

    final WaitingOverlay owner;

    HideWaitingHandler(WaitingOverlay overlay) {
        owner = overlay;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.hideWaiting();
    }
}
