/*
 * Gives the drag list a scroll speed that grows linearly with elapsed, scaled by the list's
 * maxScrollSpeed; e.g. elapsed 0.5 with a maximum of 2 gives 1.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

class ScrollProfileAdapter implements DragSortListView.DragScrollProfile {

    final DragSortListView listView;

    ScrollProfileAdapter(final DragSortListView listView) {
        this.listView = listView;
    }

    @Override
    public float getSpeed(final float elapsed, final long duration) {
        return listView.maxScrollSpeed * elapsed;
    }
}
