/*
 * Measures one PDF page in the background through the adapter's parser. A size with a negative
 * width or height is replaced by the screen size. The result is then cached in the adapter and
 * applied to the page view, but only if that view still shows the same page.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * PDF页加载
 *
 */
class PageSizeTask extends AsyncTask<Void, Void, ScreenSize> {
    final PdfPageAdapter owner;
    final int pageIndex;
    final PdfPageView pageView;

    PageSizeTask(PdfPageAdapter owner, int pageIndex, PdfPageView pageView) {
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.pageView = pageView;
    }

    @Override
    protected ScreenSize doInBackground(Void... params) {
        ScreenSize pageSize;
        pageSize = owner.parser.getPageSize(pageIndex);
        // A null size passes through unchanged and is cached as null, so a later getView call
        // finds no size and measures the page again.
        if (pageSize != null && (pageSize.width < 0 || pageSize.height < 0)) {
            Logger2.e("** revise pdf shape: " + pageIndex + " **");
            pageSize = ScreenSize.getScreenSize();
        }
        return pageSize;
    }

    @Override
    protected void onPostExecute(ScreenSize result) {
        super.onPostExecute(result);

        owner.pageSizeCache.put(pageIndex, result);
        // The view may have been recycled for another page while the task ran, and this check
        // keeps a stale size off it.
        if (pageView.getPage() == pageIndex)
            pageView.setPage(pageIndex, result);
    }
}
