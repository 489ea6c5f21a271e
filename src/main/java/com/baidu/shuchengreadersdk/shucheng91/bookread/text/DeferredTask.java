/*
 * A stoppable task that opens the chapter list on the reader activity, printing and swallowing any
 * exception so the thread running it is not ended by a failure.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;

class DeferredTask extends StoppableRunnable {
    final TextViewerActivity activity;

    DeferredTask(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.openChapterList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
