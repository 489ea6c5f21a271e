/*
 * Posted by scheduleCacheLoad: it starts a pull-to-refresh when the network is available and
 * otherwise schedules NewsLoadTask through scheduleRefreshEnd.
 */
package com.news.sdk.fragment;

class RefreshTask implements Runnable{
    final NewsFragment fragment;

    RefreshTask(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        if (fragment.isNetworkAvailable()) { 
            fragment.refreshLayout.beginRefreshing();
        } else {
            fragment.scheduleRefreshEnd();
        }
    } 
}
