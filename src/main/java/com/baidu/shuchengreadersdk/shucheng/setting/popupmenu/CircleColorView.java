/*
 * Draws a circular swatch that is either a solid anti-aliased circle of circleColor or a decoded
 * drawable scaled into the same square, with an optional selected drawable laid over it while
 * checked. onMeasure works out the square's size and position into circleRect, and onDraw uses
 * that rect for both layers. Bitmaps are decoded lazily in onDraw through loadBitmap and recycled
 * when the view leaves the window or a source changes; a recycled bitmap is decoded again on the
 * next draw. A circleColor of 0 means no color and switches drawing to the drawable.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class CircleColorView extends View {
	/**
	 * Decoded lazily from circleDrawableId; if it has been recycled, loadBitmap decodes it again
	 * before use.
	 */
	private Bitmap   circleBitmap;
	private Bitmap   selectedBitmap;
	private Paint 	   paint;
	private int      circleColor;
	private int      selectedDrawableId;
	private int      circleDrawableId;
	private int      circleSize;
	private boolean  checked;
	/**
	 * Destination square shared by the background and the checked overlay, centered in the view by
	 * onMeasure.
	 */
	private Rect     circleRect = new Rect();
	/**
	 * Full-bitmap source bounds, refilled by loadBitmap each time the matching bitmap is decoded.
	 */
	private Rect     drawableSrcRect = new Rect();
	private Rect     selectedSrcRect = new Rect();
	private Context 	context;
	public CircleColorView(Context context) {
		super(context);
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		circleSize = AppUtils.dpToPxInContext(this.context, 40.0f);
	}
	
	public CircleColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sc_CircleColorView, 0, 0);
		circleSize = typedArray.getDimensionPixelSize(R.styleable.sc_CircleColorView_circle_size, 0);
		// A missing or zero attribute falls back to 40dp, the same default as the one-argument
		// constructor.
		if (circleSize == 0) {
			circleSize = AppUtils.dpToPxInContext(this.context, 40.0f);
		}
		circleColor = typedArray.getColor(R.styleable.sc_CircleColorView_circle_color, 0);
		// 0 means no color was given, so only then is the drawable attribute read; a nonzero color
		// wins over a drawable.
		if (circleColor == 0) {
			int drawableId = typedArray.getResourceId(R.styleable.sc_CircleColorView_circle_drawable, 0);
			if (drawableId != 0) {
				setCircleBackgroundDrawable(drawableId);
			}
		}
		int drawableId = typedArray.getResourceId(R.styleable.sc_CircleColorView_circle_selected_drawable, 0);
		if (drawableId != 0) {
			setSelectedDrawableId(drawableId);
		}
		checked = typedArray.getBoolean(R.styleable.sc_CircleColorView_circle_selected, false);
		typedArray.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
	}

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The fields keep the recycled bitmaps, and loadBitmap sees isRecycled and decodes them
        // afresh if the view is drawn again.
        recycleBitmap(circleBitmap);
        recycleBitmap(selectedBitmap);
    }

    /**
     * Only stored; it takes effect the next time onMeasure runs.
     */
    public void setCircleSize(int circleSize) {
		this.circleSize = circleSize;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}
	
	public void setCircleBackgroundColor(int color) {
		circleColor = color;
		// Clearing the id lets a later setCircleBackgroundDrawable call pass its equality check,
		// even with the drawable used before.
		circleDrawableId = 0;
        recycleBitmap(circleBitmap);
        invalidate();
	}
	
	public void setCircleBackgroundDrawable(int drawableId) {
		// Passing the current id does nothing, so repeated calls do not decode again.
		if (circleDrawableId != drawableId) {
			circleColor = 0;
			circleDrawableId = drawableId;
            recycleBitmap(circleBitmap);
			circleBitmap = null;
			invalidate();
		}
	}
	
	public void setSelectedDrawableId(int selectedDrawableId) {
		if (this.selectedDrawableId != selectedDrawableId) {
            recycleBitmap(selectedBitmap);
			selectedBitmap = null;
			this.selectedDrawableId = selectedDrawableId;
			invalidate();
		}
	}

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

	/**
	 * Returns the given bitmap unless it is null or recycled; then it decodes resource id and
	 * resets rect to the bitmap's full bounds, or returns null when id is 0.
	 */
	private Bitmap loadBitmap(Bitmap bitmap, int id, Rect rect) {
		if (bitmap == null || bitmap.isRecycled()) {
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                rect.left = 0;
                rect.top = 0;
                rect.right = bitmap.getWidth();
                rect.bottom = bitmap.getHeight();
            } else {
                bitmap = null;
            }
		}
		return bitmap;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		if (width != 0 && height != 0) {
			// Example: a 120x100 view with circleSize 80 gives circleRect (20,10)-(100,90); with
			// circleSize 0 the side is min(120,100)=100, giving (10,0)-(110,100).
			int drawableSize = circleSize == 0 ? Math.min(width, height) : circleSize;
			circleRect.left = (width - drawableSize) / 2 ;
			circleRect.top = (height - drawableSize) / 2;
			circleRect.right = circleRect.left + drawableSize;
			circleRect.bottom = circleRect.top + drawableSize;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (circleColor != 0) {
			// The circle is inscribed in circleRect: rect (20,10)-(100,90) gives center (60,50)
			// and radius 40.
			int cx = (circleRect.left + circleRect.right)/2;
			int cy = (circleRect.top + circleRect.bottom)/2;
			int radius = (circleRect.right - circleRect.left)/2;
			
			paint.setColor(circleColor);
			canvas.drawCircle(cx, cy, radius, paint);
		} else {
			circleBitmap = loadBitmap(circleBitmap, circleDrawableId, drawableSrcRect);
			if (circleBitmap != null) {
				canvas.drawBitmap(circleBitmap, drawableSrcRect, circleRect, paint);
			}
		}

		// The overlay is drawn after the background so it sits on top, scaled into the same
		// circleRect.
		if (checked) {
			selectedBitmap = loadBitmap(selectedBitmap, selectedDrawableId, selectedSrcRect);
			if (selectedBitmap != null) {
				canvas.drawBitmap(selectedBitmap, selectedSrcRect, circleRect, paint);
			}
		}
	}
}
