/*
 * Keeps a HorizontalListView in step with its adapter's data. Each callback resets the list's
 * position state, then asks for a redraw and a new layout so the rows are rebuilt from the
 * adapter.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
   final HorizontalListView horizontalListView;

   HorizontalListDataObserver(HorizontalListView horizontalListView) {
      this.horizontalListView = horizontalListView;
   }

   @Override
   public void onChanged() {
      // The list is flagged as changed and not yet valid, so the next layout pass rebuilds its
      // children from the adapter.
      this.horizontalListView.dataChanged = true;
      this.horizontalListView.dataValid = false;
      this.horizontalListView.resetList();
      this.horizontalListView.invalidate();
      this.horizontalListView.requestLayout();
   }

   @Override
   public void onInvalidated() {
      this.horizontalListView.dataValid = false;
      this.horizontalListView.resetList();
      // Unlike onChanged, invalidation also clears the list and leaves dataChanged untouched.
      this.horizontalListView.clearList();
      this.horizontalListView.invalidate();
      this.horizontalListView.requestLayout();
   }
}
