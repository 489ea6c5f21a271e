/*
 * Once the view is ready, moves it back the given number of pages on a worker thread. It then
 * requests a redraw, clears the running flag and sends code 0 to the optional handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.os.Handler;

class RefreshThread extends Thread {
    private final Handler handler;
    private final int count;
    final TextDraw draw;

    RefreshThread(TextDraw draw, int count, Handler handler) {
        this.draw = draw;
        this.count = count;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Wait until the view is ready to lay out pages
        if (!draw.ready) {
            while (!draw.ready) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Unlike LayoutThread, this loop does not clear pending after each step.
        for (int i = 0; i < count; i++) {
            draw.retreatPage();
        }
        draw.postInvalidate();
        draw.running.set(false);
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
