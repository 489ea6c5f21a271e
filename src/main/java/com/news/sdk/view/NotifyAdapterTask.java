/*
 * Runnable posted by NewsMainView.refreshOnFontSizeChange that tells the view's pager adapter to
 * refresh once its delay has passed.
 */
package com.news.sdk.view;

class NotifyAdapterTask implements Runnable {
    final NewsMainView outer;

    public NotifyAdapterTask(NewsMainView outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.pagerAdapter.notifyDataSetChanged();
    }
}
