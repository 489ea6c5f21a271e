package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;

/**
 * The page view of the PDF viewer: a ReaderView whose size changes lay the shown page out again.
 */
class PageSize extends ReaderView {
    final PdfViewActivity activity;

    PageSize(Context context, PdfViewActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != 0 || oldh != 0) {
            resetViews();
        }
    }
}
