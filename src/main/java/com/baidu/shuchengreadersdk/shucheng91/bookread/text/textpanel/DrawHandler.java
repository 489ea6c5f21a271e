/*
 * Redraws the view when a layout thread finishes. Code 0 comes from RefreshThread, and code 1
 * comes from LayoutThread and also refreshes the percent display. Both clear the ready flag first,
 * but only while the app is in the foreground.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

class DrawHandler extends Handler {
    final TextDraw textDraw;

    DrawHandler(TextDraw textRead) {
        textDraw = textRead;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (ActivityStack.isAppInForeground()) {
                textDraw.ready = false;
            }
            textDraw.invalidate();
        } else if (msg.what == 1) {
            if (ActivityStack.isAppInForeground()) {
                textDraw.ready = false;
            }
            textDraw.setPercentInvalidate();
            textDraw.invalidate();
        }
    }
}
