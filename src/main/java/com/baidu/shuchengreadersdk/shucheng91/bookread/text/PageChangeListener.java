/*
 * Forwards page changes of the exit dialog's paged view to the dialog's tab selection, passing
 * only the new page index so the tabs follow swipes.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.common.widget.pagedview.PagedView;

class PageChangeListener implements PagedView.OnPageChangeListener {
    final ExitMenuDialog dialog;

    PageChangeListener(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageChanged(PagedView pagedView, int previousPageIndex, int currentPageIndex) {
        this.dialog.onTabPageSelected(currentPageIndex);
    }
}
