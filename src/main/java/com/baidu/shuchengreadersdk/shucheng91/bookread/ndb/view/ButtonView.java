/*
 * Swaps the background between two drawable resources while touched: pressed on down and move,
 * normal on up, cancel and any other action. The ids come from the XML attributes normalBackground
 * and pressedBackground, read without a namespace, or from setResource. An id of 0 clears the
 * background.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ButtonView extends View {
	private int normalBackground;
	private int pressedBackground;

	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		normalBackground = attrs.getAttributeResourceValue(null,
				"normalBackground", 0);
		pressedBackground = attrs.getAttributeResourceValue(null,
				"pressedBackground", 0);
		if (normalBackground > 0) {
			setBackgroundResource(normalBackground);
		}
	}

	public ButtonView(final Context context) {
		super(context);
	}

	public void setResource(int normalBackground, int pressedBackground) {
		this.normalBackground = normalBackground;
		this.pressedBackground = pressedBackground;
		setBackgroundResource(this.normalBackground);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// The event is dispatched normally first, and its result is returned unchanged; the
		// background swap does not affect how the event is handled.
		boolean temp = super.dispatchTouchEvent(motionEvent);
		int action = motionEvent.getAction();
		if (action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			setBackgroundResource(pressedBackground);
		} else {
			setBackgroundResource(normalBackground);
		}
		return temp;
	}
}
