package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

class ScrollProfileAdapter implements DragSortListView$c {

    final DragSortListView listView;

    ScrollProfileAdapter(final DragSortListView listView) {
        this.listView = listView;
    }

    @Override
    public float a(final float elapsed, final long duration) {
        return listView.J * elapsed;
    }
}
