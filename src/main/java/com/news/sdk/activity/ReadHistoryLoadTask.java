/*
 * Loads the next batch of read-history items from the local store and appends it to the activity's
 * list. It either signals success through the activity's handler or shows the empty view.
 */
package com.news.sdk.activity;

import android.view.View;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsHistoryDao;

import java.util.ArrayList;

class ReadHistoryLoadTask implements Runnable {
    final NewsReadHistoryActivity activity;

    ReadHistoryLoadTask(NewsReadHistoryActivity newsReadHistoryActivity) {
        this.activity = newsReadHistoryActivity;
    }

    public void run() {
        // Passes the number of items already held as the offset, so each run fetches the batch
        // after those already shown.
        ArrayList<NewsItem> news = (ArrayList<NewsItem>) NewsHistoryDao.getInstance().getHistory(this.activity.newsItems.size());
        // If nothing comes back, the empty view is shown on the main thread and message 200 is not sent.
        if (news.size() > 0) {
            // loadedCount holds only the size of this batch, not the running total.
            this.activity.loadedCount = news.size();
            this.activity.newsItems.addAll(news);
            this.activity.handler.sendEmptyMessage(NewsReadHistoryActivity.MSG_LOAD_SUCCESS);
            return;
        }
        this.activity.handler.post(new Runnable() {
            public void run() {
                activity.hideLoading();
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
