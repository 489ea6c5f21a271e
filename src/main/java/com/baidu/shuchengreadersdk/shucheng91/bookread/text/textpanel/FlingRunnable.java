/*
 * Animates a fling by posting itself on the owning TextDraw. startFling arms the owner's scroller
 * and posts the first frame. Each run then reads the scroller's Y, scrolls the view by the change
 * since the last frame and reposts itself after 50 ms. The first frame with no change loads pages
 * for the fling's direction, stops the fling and sends message 1 to the draw handler. A frame does
 * nothing unless the owner's flinging flag is set.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

// Drives the scroller after a fling and loads neighbouring chapters when it stops.
class FlingRunnable implements Runnable {

    private int lastFlingY;
    /**
     * True until the first frame after startFling. That frame nudges a zero or unchanged Y by one
     * pixel so that it still moves.
     */
    private boolean settling;
    final TextDraw owner;

    int direction;

    FlingRunnable(TextDraw textDraw) {
        owner = textDraw;
        settling = true;
    }

    public void startFling(int velocityY) {
        if (velocityY == 0) {
            return;
        } else {
            direction = velocityY <= 0 ? -1 : 1;
        }
        owner.removeCallbacks(this);
        // A downward fling starts at 0 and an upward one at Integer.MAX_VALUE, so the 0 to
        // MAX_VALUE range leaves room to travel either way.
        int initialY = velocityY >= 0 ? 0 : Integer.MAX_VALUE;
        lastFlingY = initialY;
        owner.scroller.fling(0, initialY, 0, velocityY, 0, 0, 0,
                Integer.MAX_VALUE);
        owner.post(this);
        settling = true;
    }

    @Override
    public void run() {
        if (owner.flinging) {
            owner.scroller.computeScrollOffset();
            int currentY = owner.scroller.getCurrY();
            if ((currentY == 0 || lastFlingY == currentY) && settling) {
                settling = false;
                // For example, a first Y of 0 becomes 1, giving a delta of -1 from a start of 0
                // and a one-pixel scroll.
                currentY = currentY == 0 ? 1 : currentY - 1;
            }
            settling = false;

            int delta = lastFlingY - currentY;
            if (delta != 0) {
                // If the owner handles the move as a boundary scroll, the fling ends here without
                // reposting.
                if (owner.tryBoundaryScroll(-delta, false)) {
                    return;
                }
                owner.scrollByTouch(-delta);
                lastFlingY = currentY;
                owner.postDelayed(this, 50);
                return;
            } else {
                if (direction == 1) {
                    if (owner.drawYStart < -owner.sumPageHeight(2)) {
                        owner.loadPrevChapter(2, owner.drawHandler);
                    }
                } else if (direction == -1) {
                    if (owner.drawYStart > -owner.sumPageHeight(2)) {
                        owner.loadNextChapter(2, owner.drawHandler);
                    }
                }
                owner.chapterSwitch = false;
                owner.stopFling();
                owner.drawHandler.sendEmptyMessage(1);
                return;
            }
        }
    }
}
