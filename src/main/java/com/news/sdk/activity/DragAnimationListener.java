/*
 * Listener for a channel's fly animation: isMoving is true between start and end. At the end, the
 * temporary view is removed from its container and both adapters are updated.
 */
package com.news.sdk.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.news.sdk.view.DragGrid;

class DragAnimationListener implements Animation.AnimationListener {

    final ChannelActivity activity;
    final View animatedView;
    final ViewGroup container;
    final GridView gridView;

    DragAnimationListener(ChannelActivity activity, ViewGroup container, View animatedView, GridView gridView) {
        this.activity = activity;
        this.container = container;
        this.animatedView = animatedView;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isMoving = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(animatedView);
        // gridView is the grid the channel left. A DragGrid source reveals otherAdapter's last
        // item and drops userAdapter's selected entry, the position set by ChannelDragToMineTask;
        // any other grid does the reverse with ChannelDragToOtherTask's selection.
        if (gridView instanceof DragGrid) {
            activity.otherAdapter.setLastItemVisible(true);
            activity.otherAdapter.notifyDataSetChanged();
            activity.userAdapter.removeSelected();
        } else {
            activity.userAdapter.setLastItemVisible(true);
            activity.userAdapter.notifyDataSetChanged();
            activity.otherAdapter.removeSelected();
        }
        activity.isMoving = false;
    }

}
