/*
 * Carries a decoded bitmap and its target cover view from CoverLoadTask to CoverHandler; the
 * position argument is accepted but not stored.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.graphics.Bitmap;

import com.baidu.shuchengreadersdk.shucheng91.zone.style.view.StyleBookCoverView;

class CoverMessage {
	final BookCoverPagerAdapter owner;
	Bitmap bitmap;
	StyleBookCoverView view;
	
	public CoverMessage(BookCoverPagerAdapter adapter, int position, StyleBookCoverView view, Bitmap bitmap) {
		owner = adapter;
		this.view = view;
		this.bitmap = bitmap;
	}
}
