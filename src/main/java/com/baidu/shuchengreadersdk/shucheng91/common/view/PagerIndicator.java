/*
 * Custom view that draws the current page position at its bottom edge. When count is positive and
 * at most maxCount it draws a row of marks: circles in mode 0, squares in mode 1 (the default).
 * The mark at index uses selColor and the rest use unselColor. Above maxCount it draws an
 * "index+1/count" label on a rounded background instead. Only setIndex invalidates, so the other
 * setters take effect at the next redraw.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.baidu.shuchengreadersdk.R;

public class PagerIndicator extends View {

	private int index;// 当前下标
	private int count;// 多少项
	private float spacing;// 每项间距
	private int maxCount;// 最大多少项显示颜色点，超过则显示计数器
	private float radius;// 圆点半径
	private int unselColor;// 未选颜色
	private int selColor;// 选中颜色
	private int textColor;// 计数文本颜色
	private int backgroundColor;// 计数文本背景颜色

	private Paint paint;
	private DisplayMetrics displayMetrics;
	private Location location = Location.centre;
	/**
	 * Height of a strip at the view's bottom. When positive, marks are centred vertically in that
	 * strip instead of sitting spacing above the bottom edge.
	 */
	private int fixedSize;
	/**
	 * 0 draws circles and 1 draws squares. Any other value draws nothing while count is at most
	 * maxCount.
	 */
	private int mode = 1;

	public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * PagerLayout passes 26dp here when it shows a title and 0 otherwise. init leaves fixedSize
	 * alone, so the value survives.
	 */
	public PagerIndicator(Context context, int fixSize) {
		this(context, null);
		this.fixedSize = fixSize;
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init() {
		displayMetrics = getResources().getDisplayMetrics();

		paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setSubpixelText(true);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		index = 0;
		count = 0;
		radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, displayMetrics);
		spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics);
		maxCount = 6;
		unselColor = getResources().getColor(R.color.sc_gray5);
		selColor = getResources().getColor(R.color.sc_red1);
		textColor = getResources().getColor(R.color.sc_gray5);
		backgroundColor = getResources().getColor(R.color.sc_red1);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// With no pages, nothing but the base view is drawn.
		if (count > 0) {
			if (count > maxCount) {
				drawCounter(canvas);
			} else {
				if (mode == 0) {
					drawDots(canvas);
				} else if (mode == 1) {
					drawSquares(canvas);
				}
			}
		}
	}

	private void drawDots(Canvas canvas) {
		// Leftover width after count diameters and count+1 gaps. Right alignment keeps it whole,
		// centre halves it, left zeroes it. Example: width 300, count 3, radius 5, spacing 10
		// gives 300-30-40=230, and centre gives 115.
		float left = getWidth() - count * 2 * radius - (count + 1) * spacing;
		switch (location) {
			case left:
				left = 0;
				break;
			case centre:
				left = left / 2f;
				break;
		}
		float bottom = spacing;
		if (fixedSize > 0) {
			// Integer division, so an odd fixedSize loses half a pixel.
			bottom = fixedSize / 2;
		}
		float cy;
		for (int i = 0; i < count; i++) {
			// cy is the horizontal position passed as drawCircle's x. In the example, i=0 gives
			// 115+0+10=125.
			cy = left + i * 2 * radius + (i + 1) * spacing;
			paint.setColor(i != index ? unselColor : selColor);
			canvas.drawCircle(cy, getHeight() - bottom, radius, paint);
		}

	}

	private void drawSquares(Canvas canvas) {
		float rectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
		// Same leftover computation as drawDots, with a 4dp square side in place of the diameter.
		float left = getWidth() - count * rectSize - (count + 1) * spacing;
		switch (location) {
			case left:
				left = 0;
				break;
			case centre:
				left = left / 2f;
				break;
		}
		float bottom = spacing;
		if (fixedSize > 0) {
			bottom = fixedSize / 2;
		}
		float cx;
		for (int i = 0; i < count; i++) {
			cx = left + i * rectSize + (i + 1) * spacing;
			// Puts the square's top half a side above the bottom offset, so the square is centred
			// on the point a dot would use.
			float cy = getHeight() - bottom - rectSize/2f;
			paint.setColor(i != index ? unselColor : selColor);
			canvas.drawRect(cx, cy, cx + rectSize, cy + rectSize, paint);
		}
	}

	private void drawCounter(Canvas canvas) {
		// Shows a 1-based position, e.g. index 6 of 9 reads "7/9".
		String text = (index + 1) + "/" + count;
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
		paint.setTextSize(textSize);
		float textWidth = paint.measureText(text);
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
		float width = textWidth + padding * 2;
		float height = textSize + padding * 2;
		// Defaults centre both the box and the text. Location.centre has no case and falls through
		// to these values.
		float left = getWidth() / 2 - width / 2f;
		float right = width / 2f + getWidth() / 2;
		float x = (getWidth() - textWidth) / 2f;
		switch (location) {
			case left:
				left = padding;
				right = width + padding * 2;
				x = padding * 2;
				break;
			case right:
				left = getWidth() - width - padding * 2;
				right = getWidth() - padding;
				x = getWidth() - textWidth - padding * 2;
				break;
		}

		float bottom = radius;
		if (fixedSize > 0) {
			// Centres the box in the fixed strip. Example: fixedSize 78 and box height 50 give a
			// bottom offset of 14.
			bottom = (fixedSize - height) / 2f;
		}
		float top = getHeight() - bottom - height;
		RectF bgRect = new RectF(left, top, right, getHeight() - bottom);
		float rx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
		float ry = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
		paint.setColor(backgroundColor);
		canvas.drawRoundRect(bgRect, rx, ry, paint);
		// The text baseline sits two paddings above the box's bottom edge.
		float y = getHeight() - bottom - padding * 2;
		paint.setColor(textColor);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Only this setter forces a redraw.
	 */
	public void setIndex(int index) {
		this.index = index;
		invalidate();
	}

	/**
	 * Does not redraw; setAdapter follows it with setIndex, which does.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setIndicatorLocation(Location location) {
		this.location = location;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public int getHintUnSelColor() {
		return unselColor;
	}

	public void setHintUnSelColor(int hintNormalColor) {
		this.unselColor = hintNormalColor;
	}

	public int getHintSelColor() {
		return selColor;
	}

	public void setHintSelColor(int hintSelectedColor) {
		this.selColor = hintSelectedColor;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * A single paint draws marks, counter background and text, so the filter tints all of them.
	 */
	public void setColorFilter(ColorFilter colorFilter) {
		if (paint != null) {
			paint.setColorFilter(colorFilter);
		}
	}
}
