/*
 * Runnable that stores the channel layout: it clears ChannelManager's stored channels, then saves
 * the user adapter's items as selected and the other adapter's items as unselected.
 */
package com.news.sdk.activity;

import com.news.sdk.dao.ChannelManager;

class ChannelSaveTask implements Runnable {

    final ChannelActivity activity;

    ChannelSaveTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // save channel info
            ChannelManager.getInstance()
                    .clear();
            ChannelManager.getInstance()
                    .saveSelectedChannels(activity.userAdapter.getItems());
            ChannelManager.getInstance()
                    .saveUnselectedChannels(activity.otherAdapter.getItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
