/*
 * Forwards a channel-list update notice to NewsMainView's handler as message 1, so the reload runs
 * on the handler's thread.
 */
package com.news.sdk.view;

import com.news.sdk.net.request.ChannelUpdateListener;

class ChannelLoadCallback implements ChannelUpdateListener{
    final NewsMainView outer;
    ChannelLoadCallback(NewsMainView view) {
        outer = view;
    }

    @Override
    public void onChannelsUpdated() {
        outer.handler.sendEmptyMessage(1);
    }
}
