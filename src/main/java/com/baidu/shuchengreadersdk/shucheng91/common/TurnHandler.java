/*
 * Handler on the looper given by PageTurner, which is its render thread. It runs renderFront for
 * message 1, renderBack for message 2, and ignores other messages, casting obj to PageLayout.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;

class TurnHandler extends Handler {
    final PageTurner turner;

    TurnHandler(PageTurner pageTurner, Looper looper) {
        super(looper);
        turner = pageTurner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                turner.renderFront((PageLayout) message.obj);
                break;
            case 2:
                turner.renderBack((PageLayout) message.obj);
                break;
            default:
                break;
        }
    }
}
