/*
 * Runnable that starts moving one channel out of the user grid. It reads where the other grid's
 * last visible cell sits in the window and hands the flying image, its start point and that end
 * point to ChannelActivity.moveAnim.
 */
package com.news.sdk.activity;

import android.widget.ImageView;

import com.news.sdk.net.bean.ChannelItem;

class ChannelDragToMineTask implements Runnable {

    final ChannelActivity activity;
    final ImageView imageView;
    final int[] location;
    final ChannelItem item;
    final int position;

    ChannelDragToMineTask(ChannelActivity activity,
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
            int[] endLocation = new int[2];
            // If the grid is empty, getChildAt returns null; the exception is caught and nothing
            // moves or is marked.
            activity.otherGridView.getChildAt(activity.otherGridView
                    .getLastVisiblePosition()).getLocationInWindow(endLocation);
            activity.moveAnim(imageView, location, endLocation, item,
                    activity.userGridView);
            // animate towards the last visible cell of the target grid, then mark the item for removal
            activity.userAdapter.setSelectedPosition(position);
        } catch (Exception localException) {
        }
    }
}
