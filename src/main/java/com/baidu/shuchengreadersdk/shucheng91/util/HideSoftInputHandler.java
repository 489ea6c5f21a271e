/*
 * Handler that, on any message, calls AppUtils.showSoftInput on the view it was built with.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideSoftInputHandler extends Handler {

    final View view;

    HideSoftInputHandler(View view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        AppUtils.showSoftInput(view);
    }
}
