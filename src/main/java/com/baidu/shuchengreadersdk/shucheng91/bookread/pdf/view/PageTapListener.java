/*
 * Listener held by a PdfViewActivity whose view-shown and view-hidden callbacks both do nothing;
 * only the activity reference is kept.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.Listener;

class PageTapListener implements Listener {
    final PdfViewActivity activity;

    PageTapListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewHidden(View v) {
    }

    @Override
    public void onViewShown(View v) {
    }
}
