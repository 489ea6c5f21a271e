/*
 * Carries the book, view and callback to CoverHandler in a message's obj field.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.view.View;

class CoverLoadRequest {

	final BookShelfManager manager;
	View view;
	BookInfo bookInfo;
	CoverCallback callback;

	CoverLoadRequest(BookShelfManager manager) {
		this.manager = manager;
	}
}
