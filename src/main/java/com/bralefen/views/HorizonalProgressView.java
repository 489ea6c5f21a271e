/*
 * Draws a horizontal bar whose filled width is progress divided by a settable maximum times the
 * view width, optionally over a background fill and with rounded ends. Setters store state and
 * invalidate once the paints exist; onDraw applies pending colour changes to the paints before
 * drawing.
 */
package com.bralefen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralefen.sdk.base.R;

public class HorizonalProgressView extends View {

	private float MAX = 100;
	private static final int MIN = 0;
	private int progress;
	private Paint paint;
	
	private Paint backPaint;
	private boolean inited;
	private int color;
	
	private int backColor;
	boolean isNeedSetColor = false;
	private boolean isSetBackColor = false;
	
	private boolean isRound = false;

	public HorizonalProgressView(Context context) {
		super(context);
		init(context);
	}
	
	public HorizonalProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public HorizonalProgressView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Paints are created only outside the layout editor, and inited gates the invalidate calls in
	 * the setters.
	 */
	private void init(Context context) {
		if (!isInEditMode()) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			color = getResources().getColor(R.color.hj_ui_record_progress_normal);
			paint.setColor(color);
			inited = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isInEditMode()) {
			// Colour setters only flag a change; the paints pick it up here on the next draw.
			if (isNeedSetColor) {
				paint.setColor(color);
				backPaint.setColor(backColor);
				isNeedSetColor = false;
			}
			
			// With MAX 100, progress 40 and width 500, the fill is 200 pixels wide.
			int p = (int) (progress / MAX * getWidth());
			if (isSetBackColor) {
				if (isRound) {
					// A corner radius of half the height gives fully rounded ends.
					canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getHeight() / 2, getHeight() / 2, backPaint);
				}else {
					canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
				}
			}
			
			if (isRound) {
				canvas.drawRoundRect(new RectF(0, 0, p, getHeight()), getHeight() / 2, getHeight() / 2, paint);
			}else {
				canvas.drawRect(0, 0, p, getHeight(), paint);
			}
		}
	}

	/**
	 * Clamps into 0..MAX; for a non-integer MAX the cap is truncated to an int.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		if (progress > MAX) {
			this.progress = (int) MAX;
		} else if (progress < 0) {
			this.progress = 0;
		}
		if (inited)
			this.invalidate();
	}
	
	public void setMAX(float max){
		this.MAX = max;
	}

	/**
	 * Steps progress by one and returns true unless it already equals MAX.
	 */
	public boolean addProgress() {
		boolean returnValue = false;
		if (progress != MAX) {
			returnValue = true;
			setProgress(progress + 1);
		}
		return returnValue;
	}
	
	public void setColor(int color) {
		this.color = color;
		isNeedSetColor = true;
		if (inited)
			this.invalidate();
	}

	public void setBackColor(int color) {
		backColor = color;
		isSetBackColor = true;
		isNeedSetColor = true;
		if (inited)
			this.invalidate();
	}
	
	public void setRoundRect(boolean isRound){
		this.isRound = isRound;
	}
}
