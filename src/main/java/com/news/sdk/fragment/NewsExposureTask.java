package com.news.sdk.fragment;

import com.news.sdk.dao.NewsDao;

/**
 * Runnable that deletes the stored news of the fragment's channel.
 */
class NewsExposureTask implements Runnable {
    final NewsFragment fragment;

    NewsExposureTask(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NewsDao.getInstance().deleteById(fragment.channelId);
    }
}
