/*
 * Handles message 1, posted by ChannelLoadCallback, by rereading the selected channels from
 * ChannelManager and passing them to NewsMainView.onChannelsChanged; any other message code is
 * ignored.
 */
package com.news.sdk.view;

import android.os.Handler;
import android.os.Message;

import com.news.sdk.dao.ChannelManager;
import com.news.sdk.net.bean.ChannelItem;

import java.util.ArrayList;

class ChannelReloadHandler extends Handler {
    final NewsMainView outer;

    ChannelReloadHandler(NewsMainView outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ArrayList<ChannelItem> selectedChannels = (ArrayList<ChannelItem>) ChannelManager.getInstance().getSelectedChannels();
            outer.onChannelsChanged(selectedChannels);
        }
    }
}
