/*
 * Circular skip button for the splash ad. It draws an outer ring and fills the disc inside it. It
 * then strokes a progress arc clockwise from twelve o'clock in proportion to progress over max,
 * and centres the skip label on top. Colors, sizes and max come from RoundProgressBar attributes
 * with built-in defaults. setProgress redraws through postInvalidate, so a worker thread can drive
 * it.
 */
package com.news.sdk.fragment.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.news.sdk.R;

public class LYSkipView extends View {

	private int cricleColor;

	private int cricleProgressColor;

	private int progressColor;

	private int textColor;

	private float textSize;

	private float roundWidth;

	private int max;

	private Paint paint;

	private int progress = 0;

	public LYSkipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LYSkipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);

		cricleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, 0xFF6D6D6D);
		cricleProgressColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundProgressColor, 0xFF7A7A7C);
		// Reads the same attribute as cricleProgressColor, so only the defaults differ; when the
		// attribute is set, both colors match.
		progressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFFD90400);
		textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, 0xFFFFFFFF);
		textSize = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, resDimension(R.dimen.splash_guide_skip_text_size));
		roundWidth = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, resDimension(R.dimen.splash_guide_skip_circle_width));
		max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);

		mTypedArray.recycle();
	}

	public LYSkipView(Context context) {
		this(context, null);

	}

	private float resDimension(int id) {
		return getResources().getDimension(id);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/*
		 * 
		 * 画最外层的大圆环
		 */
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// The centre uses the width for both axes, and half the stroke is taken off the radius so
		// the ring fits inside; width 80 with a 4-pixel ring gives centre 40 and radius 38.
		int radius = (int) (centre - roundWidth / 2); // 圆环的半径
		paint.setColor(cricleColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); // 画出圆环
		/*
		 * 
		 * 画进度
		 */
		paint.setStrokeWidth(roundWidth);
		paint.setColor(cricleProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);

		paint.setColor(cricleProgressColor);
		paint.setStyle(Paint.Style.FILL);

		// The full 360-degree wedge fills the disc inside the ring drawn above.
		canvas.drawArc(oval, -90, 360, true, paint);

		paint.setColor(progressColor);
		paint.setStyle(Paint.Style.STROKE);

		// Integer math starting at -90 degrees: progress 50 with max 100 sweeps 180 degrees, half
		// the circle from the top.
		canvas.drawArc(oval, -90, progress * 360 / max, false, paint); // 根据进度画圆弧

		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
		paint.setStyle(Paint.Style.FILL);

		float textWidth = paint.measureText("跳过");
		canvas.drawText("跳过", centre- textWidth / 2, centre + textSize / 2 - resDimension(R.dimen.splash_guide_skip_circle_width), paint); // 画出“跳过”文字
	}

	public synchronized int getMax() {
		return max;
	}

	/**
	 * Negative values throw, and zero is accepted.
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * Negative values throw, and values above max are clamped, so 150 with max 100 stores 100.
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}
	}

	public int getCricleColor() {
		return cricleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return cricleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

}
