/*
 * Submitted through ThreadPool by NewsFragment. It reads the stored news for the fragment's
 * channel into cachedNews and then sends MSG_DATA_LOADED, so NewsHandler fills the list on the
 * handler's thread.
 */
package com.news.sdk.fragment;

import java.util.ArrayList;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsDao;

class LoadCacheTask implements Runnable {
    final NewsFragment fragment;

    LoadCacheTask(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.cachedNews = (ArrayList<NewsItem>) NewsDao.getInstance().getNewsByChannel(fragment.channelId);
        fragment.handler.sendEmptyMessage(NewsFragment.MSG_DATA_LOADED);
    }
}
