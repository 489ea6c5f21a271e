/*
 * Forwards touches to the percent window when one exists: a MotionEvent payload becomes a point at
 * its raw screen X and Y, any other payload gives null, and the boolean passed is whether what
 * equals 0.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

class TouchEventHandler extends Handler {
	final TextViewerActivity activity;

	TouchEventHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.percentWindow != null) {
			PointF point=null;
			if (msg.obj != null && msg.obj instanceof MotionEvent) {
				MotionEvent event = (MotionEvent) msg.obj;
				point = new PointF(event.getRawX(), event.getRawY());
			}
			activity.percentWindow.onTouch(point, msg.what == 0);
		}
	}
}
