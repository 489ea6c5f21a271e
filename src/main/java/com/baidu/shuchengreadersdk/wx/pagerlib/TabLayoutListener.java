/*
 * One-shot layout callback that finishes setting up a PagerSlidingTabStrip once sizes are known.
 * It unregisters itself, computes side padding and scroll offset, then scrolls to and highlights
 * the pager's current page.
 */
package com.baidu.shuchengreadersdk.wx.pagerlib;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PagerSlidingTabStrip strip;
    TabLayoutListener(PagerSlidingTabStrip strip){
        this.strip = strip;
    }

    @Override
    public void onGlobalLayout() {
        View childView = strip.tabsContainer.getChildAt(0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Older platforms only offer the deprecated method name. Removing the listener first
            // makes this body run once per registration.
            strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (strip.centerFirstTab) {
            int padding = (((childView.getWidth() / 2)));
            // Example: a strip 1080 wide with a first tab 200 wide gives 540 - 100 = 440 padding
            // on each side, so the first tab sits centred.
            strip.leftPadding = strip.rightPadding = strip.getWidth() / 2 - padding;
        }
        strip.setPadding(strip.leftPadding, strip.getPaddingTop(),strip.rightPadding, strip.getPaddingBottom());
        if (strip.scrollOffset == 0) strip.scrollOffset = (strip.getWidth() / 2) - strip.leftPadding;

        strip.currentPosition = strip.pager.getCurrentItem();

        strip.currentPositionOffset = 0.0F;
        strip.scrollToTab(strip.currentPosition, 0);
        strip.setSelectedTextColor(strip.currentPosition);
    }
}
