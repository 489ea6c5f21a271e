/*
 * Posted task that animates the content view to one pixel short of its full width. With width 1080
 * it stops at 1079, giving offset about 0.999, so onPanelOpened does not fire from this slide.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.sliding;

import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;

class SlideInRunnable extends StoppableRunnable{
    final SlidingFrameLayout layout;

    SlideInRunnable(SlidingFrameLayout layout)
    {
        this.layout = layout;
    }
    public void run()
    {
        if(layout.contentView != null )
        {
            layout.dragHelper.smoothSlideViewTo(layout.contentView, -1 + layout.contentView.getWidth(), 0);
            layout.invalidate();
        }
    }
}
