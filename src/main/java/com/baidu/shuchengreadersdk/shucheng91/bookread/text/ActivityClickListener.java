/*
 * Click listener that, whatever view was clicked, asks the reader activity to hide its black
 * layer.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	final TextViewerActivity activity;

	ActivityClickListener(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideBlackLayer();
	}

}
