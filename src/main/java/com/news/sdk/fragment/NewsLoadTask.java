package com.news.sdk.fragment;

import com.news.sdk.net.NetInterfaceManager;

/**
 * Runnable used to load news of the fragment.
 */
class NewsLoadTask implements Runnable {
    final NewsFragment fragment;

    NewsLoadTask(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isFirstLoad) {
            if (fragment.newsList.size() != 0) {
                fragment.lastUpdateTime = fragment.newsList.get(0).getPublishTime();
            }
        }
		/*
		 * Call <code>fetchNewsData</code> to fetch latest news list from network.
		 */
        NetInterfaceManager.getInstance().fetchNewsData(fragment.lastUpdateTime, fragment.channelId,
                new NewsLoadResponseListener(this), fragment.errorListener);
    }

}
