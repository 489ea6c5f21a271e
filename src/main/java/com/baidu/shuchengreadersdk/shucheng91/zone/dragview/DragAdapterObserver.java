/*
 * Relays data-set notifications: each change or invalidation this observer hears is re-announced
 * through the given BaseAdapter's own notify methods, so that adapter's observers see the same
 * events.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

class DragAdapterObserver extends DataSetObserver {

    final BaseAdapter adapterWrapper;
    final DragSortListView listView;

    DragAdapterObserver(final BaseAdapter adapterWrapper, final DragSortListView listView) {
        this.adapterWrapper = adapterWrapper;
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapterWrapper.notifyDataSetInvalidated();
    }
}
