/*
 * On the timer thread, captures the last touch point for the magnifier when it is not already
 * enabled and night mode is off. The y is clamped to the text area, and a handle side is picked
 * from which half of the height the point falls in. The show runnable is then queued twice, once
 * through callback.postTask and once on the view after 200 ms. Last, it marks the magnifier
 * enabled, turns selection off and sets suppressed, which tells the show runnable to rebuild its
 * bitmaps.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import java.util.TimerTask;

class MagnifierLongPressTask extends TimerTask {
    final TextSelectionMagnifier magnifier;

    MagnifierLongPressTask(TextSelectionMagnifier textSelectionMagnifier) {
        this.magnifier = textSelectionMagnifier;
    }

    @Override
    public void run() {
        float y;
        int height = this.magnifier.callback.getHeight();
        if (!this.magnifier.magnifierEnabled && !this.magnifier.callback.isNightMode()) {
            this.magnifier.endX = this.magnifier.lastEvent.getX();
            float y2 = this.magnifier.lastEvent.getY();
            // clamp the touch point to the text area
            if (y2 < this.magnifier.getTopOffset()) {
                y = this.magnifier.getTopOffset();
            } else {
                y = y2;
            }
            if (y > this.magnifier.getTopOffset() + height) {
                y = this.magnifier.getTopOffset() + height;
            }
            this.magnifier.endY = y;
            // The comparison uses height / 2 with integer division and no top offset. For example,
            // with height 800, endY 500 gives side -1 and endY 300 gives side 1.
            if (this.magnifier.endY > height / 2) {
                this.magnifier.handleSide = -1;
            } else {
                this.magnifier.handleSide = 1;
            }
            this.magnifier.callback.postTask(this.magnifier.showMagnifierTask);
            this.magnifier.callback.getView().postDelayed(this.magnifier.showMagnifierTask, 200L);
            this.magnifier.magnifierEnabled = true;
            this.magnifier.callback.setSelectionActive(false);
            // suppressed must be set, or MagnifierShowRunnable skips rebuilding the zoom and
            // content bitmaps.
            this.magnifier.suppressed = true;
        }
    }
}
