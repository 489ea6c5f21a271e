/*
 * Once the view is ready, advances it the given number of pages on a worker thread, clearing
 * pending after each step. It then clears the shared running flag, asks for a redraw and sends
 * code 1 to the optional handler, which DrawHandler handles.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.os.Handler;

class LayoutThread extends Thread {
    private final Handler handler;
    private final int count;
    final TextDraw draw;

    LayoutThread(TextDraw draw, int count, Handler handler) {
        this.draw = draw;
        this.count = count;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Wait until the view is ready to lay out pages
        if (!draw.ready) {
            // Polls every 10 ms. An interrupt is only printed, so the loop keeps waiting until
            // ready turns true.
            while (!draw.ready) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < count; i++) {
            draw.advancePage();
            draw.pending = false;
        }
        draw.running.set(false);
        draw.postInvalidate();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
