/*
 * Timer task that asks the reader view to redraw its percent display; it runs on the Timer's
 * thread and skips the call while the reader view is null.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import java.util.TimerTask;

class PageTimerTask extends TimerTask {
    final TextViewerActivity activity;

    PageTimerTask(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.readerView != null) {
            this.activity.readerView.setPercentInvalidate();
        }
    }
}
