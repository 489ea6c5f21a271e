/*
 * Cancels an ongoing drag on the list whenever the observed data changes or is invalidated; both
 * callbacks run the same check.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.database.DataSetObserver;

class DragDataSetObserver extends DataSetObserver {

    final DragSortListView listView;

    DragDataSetObserver(final DragSortListView listView) {
        this.listView = listView;
    }

    private void endDragOnChange() {
        // Only drag state 4 triggers the cancel; in any other state a data change leaves the list
        // untouched.
        if (listView.dragState == 4) {
            listView.cancelDragAndClearState();
        }
    }

    @Override
    public void onChanged() {
        endDragOnChange();
    }

    @Override
    public void onInvalidated() {
        endDragOnChange();
    }
}
