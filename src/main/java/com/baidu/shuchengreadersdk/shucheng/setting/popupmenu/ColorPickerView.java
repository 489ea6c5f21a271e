/*
 * Color picker made of a square and a slider bar under it. Across the square's width the hue runs
 * through red, yellow, green, cyan, blue, magenta and back to red; upward from the middle it
 * lightens toward white and downward it darkens toward black. The slider fades from the picked
 * color to white. All drawing and hit testing use coordinates relative to the view center, with
 * the square spanning -radius to radius on both axes. onMeasure sizes the view, then updateLayout
 * derives the center, radius, square shader and slider bounds. A press records which area owns the
 * gesture, and handleTouch updates selectedPoint or selectedPosition and reports the new color.
 * colorAt recomputes in software the gradients the shader paints.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class ColorPickerView extends View
{
	private Context context;
	private String title;
	/**
	 * Half-side of the fallback square marker drawn when no bitmap is available, and the default
	 * hit size for the picker markers.
	 */
	private float markerSize; 
	private float hueMarkerSize;
	// padding
	private float topPadding;
	private float titleSpacing;
	private float sectionSpacing;
	private float bottomPadding;
	
	// size information
	private float sliderHeight; 
	private float titleTextSize; 
	private int titleColor; 
	
	// painter
	private Paint pickerPaint; 
	private Paint strokePaint; 
	private Paint gradientPaint; 

	// measured size and center of color picker rect
	private int measuredWidth; 
	private int measuredHeight; 
	private int centerX; 
	private int centerY; 
	// radius 
	private float radius; 
	// Markers
	private Bitmap[] markerBitmaps;
	/**
	 * Both arrays use index 0 for the marker drawn on the square, 1 for the image whose size sets
	 * the square's touch margin, and 2 for the slider marker, which also sets the slider's touch
	 * margin.
	 */
	private PickerMarkerSize[] markerSizes;
	/**
	 * Opaque light gray fading to fully transparent; laid over the top half of the square so that
	 * its top edge turns near-white.
	 */
	private static final int[] LIGHT_GRADIENT_COLORS = 
		{0xFFF0F0F0, 0x00F0F0F0};
	/**
	 * Light gray to near black, multiplied over the bottom half of the square.
	 */
	private static final int[] DARK_GRADIENT_COLORS =		
		{0xFFF0F0F0, 0xFF101010}; 
	/**
	 * Seven stops with red at both ends, so six equal segments span the square's width.
	 */
	private static final int[] HUE_COLORS = 
		{0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000}; 
	
	/**
	 * Starts true so that drawSlider feeds the current color into the slider before any touch.
	 */
	private boolean touchingCircle = true;
	private boolean touchingRect = false;
	
	// listener
	private OnColorChangedListener colorChangedListener; 
	
	private int selectedColor = Color.BLACK; 
	/**
	 * Slider position from 0 at the left end, the picked color, to 1 at the right end, white.
	 */
	private float selectedPosition = 0; 
	private PointF selectedPoint = new PointF(0, 0); 
	/**
	 * Holds the bounds of the slider bar under the square, in center-relative coordinates.
	 */
	private RectF pickerRect; 
	/**
	 * [0] follows the color picked on the square; [1] stays white.
	 */
	private int[] sliderColors; 
	
	/**
	 * Set when setColor runs after layout, so that later layout passes keep the restored color and
	 * do not recompute it.
	 */
	private boolean colorLocked = false; 
	/**
	 * Once setColor has run, updateLayout no longer resets the point to its default.
	 */
	private boolean colorInitialized = false;
	
	private ReaderSettings settings;
	
	private DisplayMetrics displayMetrics;
	
	public ColorPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		titleColor = context.getResources().getColor(R.color.sc_white21);
		this.context=context;
		initialize();
	}

	private void initialize()
	{
		markerSize = dpToPx(8); 
		hueMarkerSize = dpToPx(10);
		
		topPadding = dpToPx(10); 
		sliderHeight = dpToPx(10);
		sectionSpacing = dpToPx(20); 
		bottomPadding = dpToPx(10); 
		titleSpacing = dpToPx(10);
		
		titleTextSize = spToPx(20); 
		
		pickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pickerPaint.setStyle(Paint.Style.FILL); 
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		sliderColors = new int[]{selectedColor, 0xFFFFFFFF}; 
		
		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		markerBitmaps = new Bitmap[3]; 
		markerSizes = new PickerMarkerSize[3];
		
		settings = ReaderSettings.getInstance();
		displayMetrics = new DisplayMetrics();
		AppUtils.getDisplayMetricsFromApp(displayMetrics);
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTitle(int newId)
	{
		setTitle(getResources().getString(newId));
	} 

	/**
	 * Restores a saved state. Before the first layout radius is still 0, so the color computed
	 * here is provisional and updateLayout recomputes it with the real radius; after layout the
	 * color is locked.
	 */
	public void setColor(float position, PointF point)
	{	
		colorInitialized = true;
		selectedPosition = position; 
		selectedPoint = point; 
		selectedColor = colorAt(HUE_COLORS, selectedPoint); 

		if (radius > 0) {
			colorLocked = true;
		}
	} 
	
	/**
	 * Decoding errors are only logged. A null or recycled bitmap gets a default size from
	 * createMarkerSize, and drawMarker then draws a stroked square in its place.
	 */
	public void setColorPickerBitmapResource(int pickerMarkerResource, int selectedMarkerResource, 
			int sliderMarkerResource) {
		try {
			markerBitmaps[0] = BitmapFactory.decodeResource(getResources(), pickerMarkerResource);
			markerSizes[0] = createMarkerSize(markerBitmaps[0], 0);
			
			markerBitmaps[1] = BitmapFactory.decodeResource(getResources(), selectedMarkerResource);
			markerSizes[1] = createMarkerSize(markerBitmaps[1], 1);
			
			markerBitmaps[2] = BitmapFactory.decodeResource(getResources(), sliderMarkerResource);
			markerSizes[2] = createMarkerSize(markerBitmaps[2], 2);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private PickerMarkerSize createMarkerSize(Bitmap bitmap, int index) {
		PickerMarkerSize size = new PickerMarkerSize();
		if (bitmap != null && !bitmap.isRecycled()) {
			size.height = bitmap.getHeight();
			size.width = bitmap.getWidth();
		} else {
			// The default is hueMarkerSize (10dp) for the slider marker and markerSize (8dp) for
			// the others.
			size.height = size.width = (index==2) ? hueMarkerSize : markerSize;
		}
		
		return size;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override protected void onAttachedToWindow()
	{
	    // Requests a software layer through AppUtils before attaching; the square's paint uses
	    // nested ComposeShaders from getPickerShader.
	    AppUtils.setLayerTypeDefault(this, View.LAYER_TYPE_SOFTWARE);
		super.onAttachedToWindow();
	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();
		// Everything below is drawn around the view center, in the same coordinates that touch
		// handling uses.
		canvas.translate(centerX, centerY);
		drawTitle(canvas);
		drawFrame(canvas);
		drawMarker(canvas, markerBitmaps[0], markerSize, selectedPoint);
		drawSlider(canvas);
		canvas.restore();
	} 

	@Override public boolean onTouchEvent(MotionEvent event)
	{ 
		float x = event.getX(); 
		float y = event.getY(); 

		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			// The press decides which area owns the gesture. Later moves and the lift keep that
			// decision, even if the finger leaves the area.
			case MotionEvent.ACTION_DOWN:
				x -= centerX;
				y -= centerY;

				touchingCircle = isInPickerArea(x, y);
				touchingRect = isInSliderArea(x, y);
				break;

			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// clampTouchPoint converts to picker-relative coordinates
				handleTouch(x, y);
				break;
			default:
				break;
		}

		// The event is always consumed, so the view keeps receiving the rest of the gesture.
		return true;
	} 

	private void handleTouch(float x, float y)
	{
		PointF joinedPoint = new PointF();
		// A press outside both areas leaves both flags false, so the gesture changes nothing but
		// still invalidates.
		if (touchingCircle || touchingRect) {
			clampTouchPoint(selectedPoint, joinedPoint, x, y);
		}
		if (touchingRect)
		{
			// Example: on a 200px slider a touch at center-relative x -50 gives position
			// (-50+100)/200 = 0.25, a color a quarter of the way from the picked color to white.
			selectedPosition = normalizeX(joinedPoint.x);
			if (colorChangedListener != null) {
				colorChangedListener.onColorChanged(interpolateColor(sliderColors, selectedPosition),
						selectedPosition, selectedPoint);
			}
		}
		else if (touchingCircle)
		{
			selectedColor = colorAt(HUE_COLORS, selectedPoint);
			// A pick on the square resets the slider to its left end, so the reported color is the
			// pure picked color.
			selectedPosition = 0;
			if (colorChangedListener != null) {
				colorChangedListener.onColorChanged(selectedColor, 0, selectedPoint);
			}
		}
		invalidate();
	} 

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Width must be measured first, because measureHeight reads measuredWidth to size the
		// square.
		measuredWidth = measureWidth(widthMeasureSpec);
		measuredHeight = measureHeight(heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
		updateLayout();
	} 

	private int measureWidth(int measureSpec)
	{
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		
		// The default is a third of the screen width; the parent's size is used only when the
		// ReaderSettings layout mode is 0 and the spec is AT_MOST or EXACTLY.
		int suggestedWidth = displayMetrics.widthPixels / 3;
		if( settings.getLayoutMode() == 0
			 && ( specMode == MeasureSpec.AT_MOST
			  || specMode == MeasureSpec.EXACTLY)) {
			suggestedWidth = specSize;
		}
		return suggestedWidth;
	} 

	
	private int measureHeight(int measureSpec)
	{
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		
		// Stacks the vertical parts: paddings, half the slider, two section spacings, two
		// markerSize margins, the square at 0.85 of the width and room for the title. Example: at
		// density and font scale 1, width 300 gives 10+10+5+20+8+255+8+20+20+10+0.5, truncated to
		// 366.
		int suggestedHeight = (int)(titleSpacing + topPadding + (sliderHeight/2.0f)
				+ sectionSpacing + markerSize + measuredWidth * 0.85f
				+ +markerSize + sectionSpacing + titleTextSize + bottomPadding + 0.5f);
		
		// In layout mode 0, AT_MOST and EXACTLY both cap the height at the spec size; it never
		// grows to fill an EXACTLY spec.
		if( settings.getLayoutMode() == 0) {
			if (specMode == MeasureSpec.AT_MOST)
			{
				suggestedHeight = suggestedHeight > specSize ? specSize : suggestedHeight;
			}
			else if (specMode == MeasureSpec.EXACTLY)
			{
				suggestedHeight = suggestedHeight <= specSize ? suggestedHeight : specSize;
			}
		}
		return suggestedHeight;
	} 

	private void updateLayout()
	{

		centerX = measuredWidth / 2; 
		centerY = measuredHeight / 2; 
		// The square takes 85% of the width; for example, width 300 gives radius 127.5.
		radius = measuredWidth * 0.85f / 2; 

		// initialize the colour position
		if (!colorInitialized) {
			// The default pick is the middle of the lower-right quadrant, which gives a darkened
			// hue.
			selectedPoint.x = radius/2.0f;
			selectedPoint.y = radius/2.0f;

			selectedColor = colorAt(HUE_COLORS, selectedPoint);
		} else if (!colorLocked) {
			selectedColor = colorAt(HUE_COLORS, selectedPoint);
		}
		if (pickerPaint != null) {
			// The shader depends on radius, so each layout pass rebuilds it.
			pickerPaint.setShader(getPickerShader());
		}
		
		pickerRect = new RectF(); 
		pickerRect.left = -radius; 
		// The slider sits sectionSpacing below the square's bottom edge, plus half the stroke
		// miter.
		pickerRect.top = radius + (strokePaint.getStrokeMiter() / 2.0f) + sectionSpacing; 
		pickerRect.right = radius; 
		pickerRect.bottom = pickerRect.top + sliderHeight; 
		
		invalidate(); 
	} // END updateLayout()
	
	/**
	 * Converts raw view coordinates to center-relative ones. On the slider it clamps x into the
	 * bar and writes it to joined. On the square it keeps joined at the current slider position
	 * and writes the touch into p, held 1px inside each edge.
	 */
	private void clampTouchPoint(PointF p, PointF joined, float x, float y) {
		x = x - centerX;
		y = y - centerY;
		float left  = pickerRect.left;
		float right = pickerRect.right;
		float top   = pickerRect.top;
		float bottom = pickerRect.bottom;
		float colorPointY = top + (bottom - top) / 2.0f;
		joined.y = colorPointY;
		
		if (touchingRect) { 
			if (x <= left) {
				x = left;
			} else if (x >= right) {
				x = right;
			}
			joined.x = x;
		} else {
			float localWidth = right - left;
			joined.x = selectedPosition * localWidth - localWidth/2.0f;
			
			if (x <= -radius) {
				// Keeping x strictly inside keeps colorAt's segment index in range: x+radius stays
				// between 1 and 2*radius-1, so position+1 is at most 6.
				x = -radius + 1;
			} else if (x >= radius) {
				x = radius - 1;
			}
			
			p.x = x;
			
			if (y <= -radius) {
				y = -radius + 1;
			} else if (y >= radius) {
				y = radius - 1;
			}
			p.y = y;
		}
	}
	
	/**
	 * Inverse of normalizeX: position 0.25 on a 200px bar gives x -50, at the bar's vertical
	 * middle.
	 */
	private PointF getRectPoint() {
		float left = pickerRect.left;
		float right = pickerRect.right;
		
		float top = pickerRect.top;
		float bottom = pickerRect.bottom;
		
		float width = right - left;
		float colorPointY = bottom - (bottom - top) / 2.0f;
		return new PointF(selectedPosition * width - width/2.0f, colorPointY);
	}
	
	/**
	 * A live bitmap is centered on the point. Otherwise the method draws a white 3dp outline
	 * square that reaches markerSize in each direction from the point.
	 */
	private void drawMarker(Canvas canvas, Bitmap marker, float markerSize, PointF point) {
		if (point == null) {
			point = new PointF(0.0f, 0.0f);
		}

		if (marker != null && !marker.isRecycled()) {
			int width = marker.getWidth();
			int height = marker.getHeight();
			canvas.drawBitmap(marker, point.x - width/2.0f, point.y - height/2.0f, null);
		} else {
			setStrokePaint(0xFFFFFFFF, dpToPx(3), null, Paint.Style.STROKE);
			canvas.drawRect(point.x - markerSize, point.y - markerSize, point.x + markerSize, 
					point.y + markerSize, strokePaint);
		}
	}

	private void drawTitle(Canvas canvas) { 
		if (TextUtils.isEmpty(title)) {
			return;
		}
		
		// The title's baseline sits sectionSpacing above the square's top edge, centered on x 0.
		float colorPointY = -radius - sectionSpacing; 
		setStrokePaint(titleColor, dpToPx(0), null, Paint.Style.FILL);
		strokePaint.setTextSize(titleTextSize);
		canvas.drawText(title, -strokePaint.measureText(title)/2.0f, colorPointY, strokePaint);
	} 

	/**
	 * Fills the square with the picker shader, then draws two 1dp outlines just outside its edge,
	 * a darker gray one and a lighter one half a pixel further out.
	 */
	private void drawFrame(Canvas canvas)
	{ 
		// draw picker area 
		RectF pickerRect = new RectF(-radius, -radius, radius, radius); 
		canvas.drawRect(pickerRect, pickerPaint); 

		// draw frame outline
		setStrokePaint(0xFF8B8F92, dpToPx(1), null, Paint.Style.STROKE);
		float radiusStoke = radius + strokePaint.getStrokeWidth() / 2.0f;
		RectF strokeRect1 = new RectF(-radiusStoke, -radiusStoke, radiusStoke, radiusStoke);
		canvas.drawRect(strokeRect1, strokePaint); 
		
		setStrokePaint(0xFFCCD0D3, dpToPx(1), null, Paint.Style.STROKE);
		radiusStoke = radius + (strokePaint.getStrokeWidth() + 1) / 2.0f;
		RectF strokeRect2 = new RectF(-radiusStoke, -radiusStoke, radiusStoke, radiusStoke);
		canvas.drawRect(strokeRect2,  strokePaint);
	} // END drawFrame()

	private void drawSlider(Canvas canvas)
	{ 
		// While the slider owns the gesture, its start color stays at the last color picked on the
		// square.
		if (touchingCircle) {
			sliderColors[0] = selectedColor;
		}
		
		Shader gradient = new LinearGradient(pickerRect.left, 0, pickerRect.right, 0, sliderColors,
				null, Shader.TileMode.MIRROR);

		gradientPaint.setShader(gradient); 
		canvas.drawRect(pickerRect.left, pickerRect.top, pickerRect.right, pickerRect.bottom,
				gradientPaint); 
		// draw frame outline 
		setStrokePaint(0x000000, dpToPx(6), null, Paint.Style.FILL);
		float paddingStroke = strokePaint.getStrokeWidth() / 2.0f;
		Shader sliderFrameShader = new LinearGradient(pickerRect.left - paddingStroke*2.0f, pickerRect.top - paddingStroke*2.0f, 
				pickerRect.left - paddingStroke*4.0f, pickerRect.top - paddingStroke*2.0f, 
				0x276282, 0xFF276282, Shader.TileMode.MIRROR);
		strokePaint.setShader(sliderFrameShader);
		canvas.drawLine(pickerRect.left - paddingStroke, pickerRect.top - paddingStroke*2.0f,
		pickerRect.left - paddingStroke, pickerRect.bottom + paddingStroke*2.0f, strokePaint); 
		canvas.drawLine(pickerRect.left - paddingStroke*2.0f, pickerRect.top - paddingStroke,
		pickerRect.right + paddingStroke*2.0f, pickerRect.top - paddingStroke, strokePaint); 
		canvas.drawLine(pickerRect.right + paddingStroke, pickerRect.top - paddingStroke*2.0f, 
		pickerRect.right + paddingStroke, pickerRect.bottom + paddingStroke*2.0f, strokePaint); 
		canvas.drawLine(pickerRect.left - paddingStroke*2.0f, pickerRect.bottom + paddingStroke,
		pickerRect.right + paddingStroke*2.0f, pickerRect.bottom + paddingStroke, strokePaint); 

		// draw slider marker 
		drawMarker(canvas,markerBitmaps[2], hueMarkerSize, getRectPoint());
	} // END drawSlider()

	/**
	 * Builds the square's paint. The hue stops run left to right, screened with the
	 * white-to-transparent ramp over the top half and then multiplied by the light-to-dark ramp
	 * over the bottom half. CLAMP extends each ramp's end color past its half.
	 */
	private Shader getPickerShader()
	{ 
		Shader grad1 = new LinearGradient(-radius, 0, radius, 0, HUE_COLORS, null, Shader.TileMode.MIRROR);
		// white/transparent gradient
		Shader grad2 = new LinearGradient(0, -radius, 0, 0, LIGHT_GRADIENT_COLORS, null, 
				Shader.TileMode.CLAMP);

		Shader composeShader = new ComposeShader(grad1, grad2, PorterDuff.Mode.SCREEN); 

		// light/dark gradient
		Shader grad3 = new LinearGradient(0, 0, 0, radius, DARK_GRADIENT_COLORS, null, Shader.TileMode.CLAMP); 
		return new ComposeShader(composeShader, grad3, PorterDuff.Mode.MULTIPLY);
	}

	private void setStrokePaint(int color, float strokeWidth, Shader shader, Paint.Style style)
	{ 
		strokePaint.setColor(color); 
		strokePaint.setShader(shader); 
		strokePaint.setStrokeWidth(strokeWidth); 
		strokePaint.setStyle(style);
	} 

	/**
	 * The hit area is the bar widened by half the slider marker's width on each side and spans
	 * half the marker's height above and below the bar's middle. markerSizes is filled only by
	 * setColorPickerBitmapResource, so that must run before touches arrive.
	 */
	private boolean isInSliderArea(float x, float y)
	{ 
		PickerMarkerSize sliderMarkerSize = markerSizes[2];
		float halfMarkerWidth = sliderMarkerSize.width / 2.0f;
		float halfMarkerHeight =  sliderMarkerSize.height / 2.0f;
		
		float colorPointY = pickerRect.bottom - (pickerRect.bottom - pickerRect.top) / 2.0f;
		return(x > pickerRect.left - halfMarkerWidth && x < pickerRect.right + halfMarkerWidth
				&& y > colorPointY - halfMarkerHeight && y < colorPointY + halfMarkerHeight);
	} 

	private boolean isInPickerArea(float x, float y)
	{
		// The square is grown by half the selected marker's size on each side, so presses just
		// outside its edge still start a pick.
		PickerMarkerSize pickMarkerSize = markerSizes[1];
		float halfMarkerWidth = pickMarkerSize.width / 2.0f;
		float halfMarkerHeight =  pickMarkerSize.height / 2.0f;
		
		return(x > -radius - halfMarkerWidth && x < radius + halfMarkerWidth
				&& y > -radius - halfMarkerHeight &&  y < radius + halfMarkerHeight);
	}
	
	/**
	 * Within 5px of the top edge the result is white, and within 5px of the bottom it is black.
	 * Otherwise x is shifted to 0..2*radius and split into six segments, and the two neighboring
	 * hue stops are blended. Example: radius 60 and x 10 give shifted x 70, segment 3 (cyan to
	 * blue) at fraction 0.5, which is 0xFF0080FF.
	 */
	private int colorAt(int masterColors[], PointF pointf) { 
		float x = pointf.x + radius;
		float y = pointf.y;
		if (y < -(radius - 5)) {
			return 0xFFFFFFFF;
		} else if (y > (radius - 5)) {
			return 0xFF000000;
		} else {
			int color;
			float evenSpace = radius * 2 / (masterColors.length - 1);

			int position = (int)(x / evenSpace);

			int localColors[] = new int[2]; 
			localColors[0] = masterColors[position];
			localColors[1] = masterColors[position + 1];

			float localEvenSpace = x % evenSpace; 
			color = interpolateColor(localColors, localEvenSpace / evenSpace);

			int localRed; 
			int localBlue; 
			int localGreen;

			// Upper half: the light ramp's alpha falls from 1 at the top to 0 at the middle, and
			// its gray is alpha-blended over the hue.
			if (y < 0) {
				float end = (y + radius) / radius; 
				int tmpColor = interpolateColor(LIGHT_GRADIENT_COLORS, end);

				float alpha = Color.alpha(tmpColor) / 255.0f;

				// blend the light gradient over the hue by its alpha
				localRed = (int)(Color.red(tmpColor) * alpha + Color.red(color) * (1.0f - alpha));
				localBlue = (int)(Color.blue(tmpColor) * alpha + Color.blue(color) * (1.0f - alpha));
				localGreen = (int)(Color.green(tmpColor) * alpha + Color.green(color) * (1.0f - alpha));

				return Color.argb(0xFF, localRed, localGreen, localBlue);
			} else {
				// Lower half: the dark ramp gives a gray g, and 255-g is subtracted from each
				// channel, clamped at 0. Example: y = radius/2 gives g = lerp(240,16,0.5) = 128,
				// so each channel loses 127.
				float end = y / radius; 
				int tmpColor = interpolateColor(DARK_GRADIENT_COLORS, end);

				localRed = Color.red(color) - (0xFF - Color.red(tmpColor));
				localBlue = Color.blue(color) - (0xFF - Color.blue(tmpColor));
				localGreen = Color.green(color) - (0xFF - Color.green(tmpColor));

				if (localRed < 0) {
					localRed = 0;
				}
				if (localBlue < 0) {
					localBlue = 0;
				}
				if (localGreen < 0) {
					localGreen = 0;
				}

				return Color.argb(0xFF, localRed, localGreen, localBlue);
			}
		} // END else
	} // END colorAt()
	

	/**
	 * Blends two colors channel by channel, alpha included: pos 0 gives colors[0] and pos 1 gives
	 * colors[1].
	 */
	private int interpolateColor(int colors[], float pos) { 
		float position = pos; 

		int a = lerp(Color.alpha(colors[0]), Color.alpha(colors[1]), position);

		int red = lerp(Color.red(colors[0]), Color.red(colors[1]), position);
		int green = lerp(Color.green(colors[0]), Color.green(colors[1]), position);
		int b = lerp(Color.blue(colors[0]), Color.blue(colors[1]), position);

		return Color.argb(a, red, green, b);
	} // END interpolateColor()

	/**
	 * Maps a center-relative x on the slider to 0..1 from the bar's left edge; clampTouchPoint has
	 * already kept x inside the bar.
	 */
	private float normalizeX(float x) {

		float left = pickerRect.left; 
		float right = pickerRect.right; 

		float localWidth = right - left; 
		x += localWidth/2.0f;

		return x / localWidth;
	} 

	/**
	 * Math.round rounds halves up, so lerp(255, 0, 0.5) is 128.
	 */
	private int lerp(int start, int end, float t) {
		return Math.round((end - start) * t) + start;
	}

	private float dpToPx(float dp)
	{ 
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private float spToPx(float sp)
	{ 
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}
	
	public void setOnColorChangedListener(OnColorChangedListener colorChangedListener) {
		this.colorChangedListener = colorChangedListener;
	}
	
	/**
	 * Receives the color, the slider position and the picker's own selectedPoint object, not a
	 * copy, on each move and lift.
	 */
	public static interface OnColorChangedListener {
		public void onColorChanged(int color, float position, PointF point);
	}
	
	private class PickerMarkerSize {
		float width;
		float height;
	}
} // ColorPickerView
