/*
 * Requests the next page of search results for the activity's current keyword. The server replies
 * to the listeners built here.
 */
package com.news.sdk.activity;

import com.news.sdk.net.NetInterfaceManager;

class LoadMoreTask implements Runnable {
    final NewsSearchNewsActivity activity;

    LoadMoreTask(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    public void run() {
        // Uses the publish time of the last shown result as the paging cursor, and 0 when the list
        // is empty. For example, if the last result has time 1500, the request asks with 1500.
        long time = 0;
        if (this.activity.searchResults.size() != 0) {
            time = this.activity.searchResults.get(this.activity.searchResults.size() - 1).getPublishTime();
        }
        NetInterfaceManager.getInstance().searchNews(time, new LoadMoreResponseListener(this), this.activity.errorListener, this.activity.keyword);
    }
}
