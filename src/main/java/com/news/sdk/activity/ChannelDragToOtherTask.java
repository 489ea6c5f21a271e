/*
 * Mirror of the user-grid move: a Runnable that sends one channel from the other grid towards the
 * last visible cell of the user grid via ChannelActivity.moveAnim, and marks its position in
 * otherAdapter.
 */
package com.news.sdk.activity;

import android.widget.ImageView;

import com.news.sdk.net.bean.ChannelItem;

class ChannelDragToOtherTask implements Runnable {
    final ChannelActivity activity;
    final ImageView imageView;
    final int[] location;
    final ChannelItem item;
    final int position;

    ChannelDragToOtherTask(ChannelActivity activity,
                           ImageView imageView, int[] location, ChannelItem item, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // getLocationInWindow fills this with the target cell's x and y in window coordinates,
            // the end point handed to moveAnim.
            int[] endLocation = new int[2];
            activity.userGridView.getChildAt(activity.userGridView
                    .getLastVisiblePosition()).getLocationInWindow(endLocation);
            activity.moveAnim(imageView, location, endLocation, item,
                    activity.otherGridView);
            // animate towards the last visible cell of the target grid, then mark the item for removal
            activity.otherAdapter.setSelectedPosition(position);
        } catch (Exception localException) {
        }
    }
}
