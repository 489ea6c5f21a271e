/*
 * Frame layout that, in each constructor, inflates sc_mark_view and adds it as its child.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.shuchengreadersdk.R;

public class MarkView extends FrameLayout {
	public MarkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflateView();
	}

	public MarkView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflateView();
	}

	public MarkView(Context context) {
		super(context);

		inflateView();
	}

	private void inflateView() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		int layoutId = R.layout.sc_mark_view;
		// With a null parent, the root element's own layout attributes are not applied, so addView
		// falls back to FrameLayout's defaults.
		View view = layoutInflater.inflate(layoutId, null);
		addView(view);
	}

}
