package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;

/**
 * Lays out the first pages at the read position off the UI thread, then redraws.
 */
class DrawThread extends Thread {
    final TextDraw draw;
    final Canvas canvas;

    DrawThread(TextDraw draw, Canvas canvas) {
        this.draw = draw;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        draw.pageLoading = true;
        try {
            draw.layoutFirstPages();
        } finally {
            draw.pageLoading = false;
            draw.drawFinished = true;
            draw.postInvalidate();
        }
    }
}
