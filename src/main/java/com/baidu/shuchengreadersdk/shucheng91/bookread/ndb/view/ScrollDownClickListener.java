/*
 * Scrolls the ScrollTextView's inner scroll view down one page on each click, then asks that view
 * to schedule an arrow update.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.view.View;

class ScrollDownClickListener implements View.OnClickListener {
    final ScrollTextView scrollView;

    ScrollDownClickListener( ScrollTextView scrollView ) {
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        scrollView.scrollView.pageScroll( View.FOCUS_DOWN);
        scrollView.scheduleArrowUpdate();
    }
}
