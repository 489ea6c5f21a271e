/*
 * Watches adapter data changes for a PagedView and rebinds the same adapter while restoring the
 * page that was showing and its scroll offset.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget.pagedview;

import android.database.DataSetObserver;

class PagedViewDataObserver extends DataSetObserver{

    PagedViewDataObserver(PagedView pagedView){
        this.pagedView = pagedView;
    }

    final PagedView pagedView;

    @Override
    public void onChanged() {
        // Re-bind the adapter while keeping the current page and its scroll offset
        int centerPage = pagedView.currentPage;
        // The page was saved before this call so that it can be put back afterwards, whatever
        // setAdapter does to currentPage.
        pagedView.setAdapter(pagedView.adapter,0);
        pagedView.currentPage = centerPage;
        pagedView.setOffsetX(pagedView.getOffsetForPage(centerPage));
    }

    @Override
    public void onInvalidated() {
    }
}
