/*
 * Scans for books on behalf of the dialog's unfinished page, passing path, suffix and flag to
 * BookScanTask. onPreExecute shows the spinner and creates the cover adapter if needed, and each
 * batch of entries found is appended as it arrives. When the scan finishes, the page shows either
 * the pager or the empty state.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;

class RecommendLoadTask extends BookScanTask {
    /**
     * The four views are looked up once in onPreExecute and cached; the helpers below check them
     * for null, so they do nothing if onPreExecute never ran.
     */
    private View loadingView;
    private View pagerView;
    private View noneView;
    private View noneView2;
    final ExitMenuDialog.ContentLoader outer;

    RecommendLoadTask(ExitMenuDialog.ContentLoader outer, String path, String suffix, int flag) {
        super(path, suffix, flag);
        this.outer = outer;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.loadingView = this.outer.dialog.unfinishedPage.findViewById(R.id.loading);
        this.loadingView.setVisibility(View.VISIBLE);
        this.pagerView = this.outer.dialog.unfinishedPage.findViewById(R.id.pager_layout);
        this.pagerView.setVisibility(View.INVISIBLE);
        this.noneView = this.outer.dialog.unfinishedPage.findViewById(R.id.layout_none);
        this.noneView.setVisibility(View.GONE);
        this.noneView2 = this.outer.dialog.unfinishedPage.findViewById(R.id.layout_none2);
        this.noneView2.setVisibility(View.GONE);
        // The adapter is kept on the dialog across runs; only the first scan creates it.
        if (this.outer.dialog.unfinishedAdapter == null) {
            this.outer.dialog.unfinishedAdapter = new BookCoverPagerAdapter(this.outer.dialog.getContext());
        }
    }

    @Override
    protected void onBooksFound(FavoriteEntry... entries) {
        // A null batch is ignored; any non-null batch, even an empty one, switches from spinner to
        // pager.
        if (entries != null) {
            hideLoading();
            showPager();
            this.outer.dialog.appendUnfinishedBooks(entries);
        }
    }

    @Override
    protected void onScanFinished(Boolean result) {
        hideLoading();
        // Nothing found at all: the empty state is shown, and on the dialog's first load the
        // dialog switches to tab 0.
        if (this.outer.dialog.unfinishedBooks == null || this.outer.dialog.unfinishedBooks.size() <= 0) {
            showEmpty();
            if (this.outer.dialog.initialLoad) {
                this.outer.dialog.switchTab(0);
            }
        } else {
            showPager();
            this.outer.dialog.showUnfinishedPages();
        }
        // Cleared after the scan, so later empty scans keep the current tab.
        this.outer.dialog.initialLoad = false;
    }

    private void showPager() {
        // The visibility check avoids a redundant setVisibility call when the pager is already
        // visible.
        if (this.pagerView != null && this.pagerView.getVisibility() != View.VISIBLE) {
            this.pagerView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (this.loadingView != null && this.loadingView.getVisibility() != View.GONE) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        if (this.noneView != null && this.noneView.getVisibility() != View.VISIBLE) {
            this.noneView.setVisibility(View.GONE);
        }
        // layout_none2 is the view left visible in the empty state.
        if (this.noneView2 != null) {
            this.noneView2.setVisibility(View.VISIBLE);
        }
    }
}
