/*
 * Handles MSG_DATA_LOADED from LoadCacheTask. Cached items are appended, shown and followed by a
 * delayed refresh attempt; with no cached items, it shows the no-network view when offline and
 * schedules NewsLoadTask either way.
 */
package com.news.sdk.fragment;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
    final NewsFragment fragment;

    NewsHandler(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case NewsFragment.MSG_DATA_LOADED:
                // cachedNews must already be set by LoadCacheTask when this message arrives,
                // because it is dereferenced without a null check.
                if (fragment.cachedNews.size() > 0) {
                    fragment.hideLoadingView();
                    fragment.newsList.addAll(fragment.cachedNews);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshView();
                    fragment.scheduleCacheLoad();
                } else {
                    if (!fragment.isNetworkAvailable()) {
                        fragment.showNoNetworkView();
                        fragment.refreshView();
                    } 
                    fragment.scheduleRefreshEnd();
                }
                break;
            default:
                break;
        }
    }
}
