/*
 * ListView that lets its children keep gestures that are short or mostly horizontal, and
 * intercepts only clearly vertical drags. Every constructor reads the scaled paging touch slop.
 * onInterceptTouchEvent then compares each move against the down point recorded for the current
 * gesture.
 */
package com.baidu.shuchengreadersdk.wx.pagerlib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class ListViewCompat extends ListView {

	private float downX;
	
	private float downY;
	
	private int touchSlop;
	
	public ListViewCompat(Context context) {
		super(context);
		initTouchSlop(context);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initTouchSlop(context);
	}
	
	public ListViewCompat(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTouchSlop(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ListViewCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
	    initTouchSlop(context);
    }

	private void initTouchSlop(Context context) {
		ViewConfiguration config = ViewConfiguration.get(context);
        // The paging slop is the threshold used here, not the ordinary touch slop.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(config);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getAction() & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dX = Math.abs(ev.getX() - downX);
			float dY = Math.abs(ev.getY() - downY);
			// leave short or mostly horizontal moves to the children
			if(dY <= touchSlop || dY * 0.5f <= dX){
				return false;
			}
			break;
		default:
			break;
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
}
