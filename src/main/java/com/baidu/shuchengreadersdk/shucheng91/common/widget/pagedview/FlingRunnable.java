/*
 * Animates a fling on a PagedView: each run steps the view's shared Scroller, applies its x
 * position, and reposts itself every 16 ms until the scroll ends.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget.pagedview;

import android.widget.Scroller;

class FlingRunnable implements Runnable{

    final PagedView pagedView;

    FlingRunnable(PagedView pagedView){
        this.pagedView = pagedView;
    }

    @Override
    public void run() {
        Scroller scroller = pagedView.scroller;
        if(!scroller.isFinished()){
            // Advance the scroll and schedule the next frame (~60 fps)
            scroller.computeScrollOffset();
            pagedView.setOffsetX(scroller.getCurrX());
            pagedView.handler.postDelayed(this,16);
        }else{
            // Nothing is reposted in this branch, so the frame loop stops once the target page is
            // reported.
            pagedView.onScrollFinished(pagedView.targetPage);
        }
    }
}
