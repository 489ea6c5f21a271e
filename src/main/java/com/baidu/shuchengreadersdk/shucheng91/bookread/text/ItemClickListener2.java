/*
 * Forwards a click on one cover view to the adapter's item click listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {

	final BookCoverPagerAdapter owner;
	final View view;
	final int position;

	ItemClickListener2(BookCoverPagerAdapter adapter, View view, int position) {
		this.owner = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.itemClickListener != null) {
			// The parent passed is null and the id is 0; position is the book's index in the full
			// list, not its slot on the page.
			owner.itemClickListener.onItemClick(null, view, position, 0);
		}
	}
}
