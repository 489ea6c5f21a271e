/*
 * Handler whose every message, whatever its what value, leaves the reader through exitReader; it
 * never calls the base implementation.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final TextViewerActivity activity;

    UpdateHandler(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.exitReader();
    }
}
