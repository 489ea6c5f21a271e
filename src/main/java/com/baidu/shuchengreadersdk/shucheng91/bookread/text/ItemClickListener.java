/*
 * Bridges a plain view click on one pager item to the adapter's AdapterView item-click listener,
 * passing the stored view and position with a null parent and id 0.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final int position;
    final View itemView;
    final RecommendPagerAdapter holder;

    ItemClickListener(RecommendPagerAdapter holder, View itemView, int position) {
        this.holder = holder;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after this item was bound is still
        // called.
        if (this.holder.itemClickListener != null) {
            this.holder.itemClickListener.onItemClick(null, this.itemView, this.position, 0L);
        }
    }
}
