package com.news.sdk.fragment;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses image loading during a fling, and asks for the older page once the list rests on its last
 * row.
 */
class NewsScrollListener implements AbsListView.OnScrollListener {
    final NewsFragment fragment;

    NewsScrollListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            ImageLoader.getInstance().pause();
            return;
        }
        ImageLoader.getInstance().resume();
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            fragment.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
