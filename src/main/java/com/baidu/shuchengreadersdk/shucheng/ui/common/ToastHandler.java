/*
 * Main-looper handler that shows a toast for each message whose what equals ToastUtil.messageWhat,
 * using the ToastParams in obj; other messages are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ToastHandler extends Handler {
    public ToastHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null && ToastUtil.messageWhat == msg.what) {
            ToastUtil.displayToast((ToastParams) msg.obj);
        }
    }
}
