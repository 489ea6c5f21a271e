package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1: the pending page was drawn while another rebuild waited; run that rebuild now.
 */
class ViewUtil extends Handler {
    final TextDraw draw;

    ViewUtil(TextDraw draw) {
        super(Looper.getMainLooper());
        this.draw = draw;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            draw.rebuildPendingPage(draw.fontChanged);
            draw.invalidate();
        }
    }
}
