/*
 * One-shot layout listener that sets the book name view's alignment once its text has been laid
 * out. A name that wraps to more than one line is left-aligned, and a single line is centred.
 * Nothing happens while the name view is null.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.Gravity;
import android.view.ViewTreeObserver;

class BookCoverGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    BookCoverGlobalLayoutListener(BookCoverLayout bookCoverLayout) {
        this.bookCoverLayout = bookCoverLayout;
    }

    @Override
    public void onGlobalLayout() {
        if(this.bookCoverLayout.nameView != null) {
            // The listener removes itself before reading the line count. Its own gravity change
            // can trigger another layout, and removing it first makes it run only once.
            ViewTreeObserver obs = this.bookCoverLayout.nameView.getViewTreeObserver();
            obs.removeGlobalOnLayoutListener(this);
            int lines = this.bookCoverLayout.nameView.getLineCount();
            if(lines > 1) {
                this.bookCoverLayout.nameView.setGravity(Gravity.LEFT);
            } else {
                this.bookCoverLayout.nameView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }

    }

    final BookCoverLayout bookCoverLayout;
}
