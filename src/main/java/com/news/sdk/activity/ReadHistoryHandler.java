/*
 * Main-thread side of the read-history loading: it turns the MSG_ codes sent by the loaders into
 * list, footer and banner updates on NewsReadHistoryActivity. Codes it does not handle, such as
 * MSG_NONE, do nothing.
 */
package com.news.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.news.sdk.R;

class ReadHistoryHandler extends Handler {

    final NewsReadHistoryActivity activity;

    ReadHistoryHandler(NewsReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == NewsReadHistoryActivity.MSG_LOAD_SUCCESS) {
            // First page: only this branch makes the list visible and hides the empty view.
            activity.adapter.notifyDataSetChanged();
            activity.hideLoading();
            activity.emptyView.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.showUpdateNotify(activity.loadedCount);
        } else if (msg.what == NewsReadHistoryActivity.MSG_LOAD_MORE) {
            // Both end calls return the footer to idle, whether a page arrived or not.
            activity.refreshLayout.endRefreshing();
            activity.refreshLayout.endLoadingMore();
            activity.adapter.notifyDataSetChanged();
            activity.showUpdateNotify(activity.loadedCount);
        } else if (msg.what == NewsReadHistoryActivity.MSG_NO_MORE) {
            activity.refreshLayout.endRefreshing();
            activity.refreshLayout.endLoadingMore();
            activity.showNotify(
                    activity.getResources().getString(R.string.no_more_news_read_history));
        }
    }
}
