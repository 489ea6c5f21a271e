/*
 * Runnable that, when run, asks the list view for a new layout pass and holds no other state.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

class HorizontalListRunnable implements Runnable {
    final HorizontalListView horizontalListView;

    HorizontalListRunnable(HorizontalListView horizontalListView) {
        this.horizontalListView = horizontalListView;
    }

    @Override
    public void run() {
        this.horizontalListView.requestLayout();
    }
}
