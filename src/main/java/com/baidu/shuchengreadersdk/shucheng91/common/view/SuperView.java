/*
 * Plain View that implements ColorFilterTarget but discards any filter passed to setColorFilter,
 * so theme color filtering leaves it unchanged; the constructors only pass through to View.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.theme.ColorFilterTarget;

public class SuperView extends View implements ColorFilterTarget {

	public SuperView(Context context) {
		this(context, null, 0);
	}

	public SuperView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SuperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}
	
}
