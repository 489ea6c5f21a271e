/*
 * Frames a cover bitmap for the shelf. At construction it composes the bitmap onto a nine-patch
 * shade that is a density-dependent margin larger, and draw() stretches that composite into the
 * bounds. On top of the image it can paint a one- or two-line centered title and a bottom strip
 * with truncated text, both set through setters that BookCoverImageView calls before each draw.
 * Text sizes and offsets are scaled by the bounds width against designScale, a static value
 * derived from the screen width in each constructor and shared by all instances. Bitmaps and
 * drawables enter through create and wrap, and toBitmap renders the framed result back into a
 * bitmap.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.baidu.shuchengreadersdk.R;

public class CoverDrawable extends Drawable {
    /**
     * Screen density and width, overwritten by each new instance.
     */
    private static int
        screenDensity,  screenWidth;
    // Reference cover width used to scale text sizes and offsets
    private static int designScale=0xff;

    private final Paint bitmapPaint;
    private final Bitmap sourceBitmap;
    private final int imageWidth;
    private final int imageHeight;

    /**
     * Size of the composite: the source size plus a margin on each axis. It is also the intrinsic
     * size and the source rectangle used when drawing.
     */
    private final int totalWidth;
    private final int totalHeight;
    private final int offsetX;
    private final int offsetY;
    private final int bottomOffset;
    private final Rect imageRect = new Rect();
    private final RectF dstRect = new RectF();
    private final Resources resources;
    private Bitmap compositeBitmap;
    /**
     * When false, draw uses the plain source bitmap instead of the shaded composite.
     */
    private boolean useComposite = true;
    private Paint textPaint;

    private float maxTextWidth;
    private float horizontalPadding;
    private float textTop;

    private String titleText;
    private boolean titleVisible = false;
    private boolean bottomVisible = false;

    private Paint bottomPaint;
    private String bottomText;
    private int bottomTextColor;

    /**
     * Once true, the title text size is not rescaled again until setTitleStyle resets the size and
     * clears the flag.
     */
    private boolean titleMetricsDirty = false;
    /**
     * The bottom text size is scaled only once for the life of the drawable.
     */
    private boolean bottomMetricsDirty = false;
    /**
     * textTop, horizontalPadding and maxTextWidth are scaled on the first visible title draw,
     * using the bounds width at that moment.
     */
    private boolean titleScaled = false;


	public CoverDrawable(Bitmap bitmap, Resources resources) {
          final DisplayMetrics  metrics = resources.getDisplayMetrics();
          screenDensity = metrics.densityDpi;
          screenWidth = metrics.widthPixels;
          // Integer math: 1080 * 255 / 1080 = 255, so designScale is the bounds width at which
          // text sizes stay unscaled.
          designScale = screenWidth*0xFF/1080;
		this.sourceBitmap = bitmap;
		this.resources = resources;

		if (bitmap != null) {
			imageWidth = bitmap.getScaledWidth(resources.getDisplayMetrics());
			imageHeight = bitmap.getScaledHeight(resources.getDisplayMetrics());
			// Margins scale with density: at 480 dpi the frame adds 8*480/125 = 30px on each axis,
			// the image sits 15px from the left and 11px from the top, and bottomOffset is 19px.
			totalWidth = imageWidth + 8*screenDensity/125;
			totalHeight = imageHeight + 8*screenDensity/125;
			offsetX = 4*screenDensity/125;
			offsetY = 3*screenDensity/125;
			bottomOffset = 5*screenDensity/125;
		} else {
			// A null bitmap leaves every size and offset at -1.
			imageWidth = imageHeight = totalWidth = totalHeight = offsetX = offsetY = bottomOffset = -1;
		}

		// imageRect covers the whole composite and is reused as the source rectangle in draw;
		// dstRect marks where the cover sits inside it.
		imageRect.set(0, 0, totalWidth, totalHeight);
		dstRect.set(offsetX, offsetY, offsetX + imageWidth, offsetY + imageHeight);

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setStyle(Paint.Style.FILL);

        final    Bitmap    shadeBmp = BitmapFactory.decodeResource(resources, R.drawable.sc_cover_book_shade);
		byte[] ninePatchChunk = shadeBmp.getNinePatchChunk();
		try{
		// When the shade resource decodes as a nine-patch, it is stretched over the full composite
		// and the cover is drawn on top at the offset, so the shade remains visible in the margin.
		if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
			Bitmap composed = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
			Canvas cv = new Canvas(composed);
			NinePatch np = new NinePatch(shadeBmp, ninePatchChunk, null);
			np.draw(cv, imageRect);
			cv.drawBitmap(this.sourceBitmap, offsetX, offsetY, bitmapPaint);
			compositeBitmap = composed;
		}
		else {
			compositeBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, totalWidth, totalHeight);
		}
		} catch(OutOfMemoryError e) {
		    // An out-of-memory failure leaves compositeBitmap null, and draw then paints no image
		    // while the composite is enabled.
		    e.printStackTrace();
		}
        initTitlePaint();
        initBottomPaint();
	}

    private void initBottomPaint() {
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setTextSize(BookCoverImageView.toPx(resources, TypedValue.COMPLEX_UNIT_SP, 16));
        bottomTextColor = Color.parseColor("#ff453e");
    }

    private void initTitlePaint() {
        if(screenWidth>1080){
            textTop = BookCoverImageView.toPx(resources,TypedValue.COMPLEX_UNIT_DIP,36);
        }
        else{
            textTop = BookCoverImageView.toPx(resources,TypedValue.COMPLEX_UNIT_DIP,32);
        }
        horizontalPadding = BookCoverImageView.toPx(resources, TypedValue.COMPLEX_UNIT_DIP,12);
        textPaint = new Paint();
        textPaint.setTextSize(BookCoverImageView.toPx(resources,TypedValue.COMPLEX_UNIT_SP,12));
        textPaint.setColor(resources.getColor(R.color.sc_yellow2));
        textPaint.setTextScaleX(1f);
        textPaint.setAntiAlias(true);
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textPaint.setTypeface(font);
    }

    /**
     * A null bitmap gives null rather than a drawable.
     */
    public static CoverDrawable create(Bitmap bitmap, Resources resources) {
		if (bitmap != null) {
			return new CoverDrawable(bitmap, resources);
		}
		return null;
	}

	public static CoverDrawable wrap(Drawable drawable, Resources resources) {
        if (drawable != null) {
            // An existing CoverDrawable is returned as it is, keeping its scaled text state, so
            // wrapping the view's own drawable again does not frame it twice.
            if (drawable instanceof CoverDrawable) {
                return (CoverDrawable) drawable;
            }

            Bitmap bitmap = drawableToBitmap(drawable);
            if (bitmap != null) {
                return new CoverDrawable(bitmap, resources);
            }
        }

        return null;
	}

    /** The cover bitmap this drawable frames, as a plain BitmapDrawable. */
    public Drawable getWrappedDrawable() {
        return new BitmapDrawable(resources, sourceBitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                // The bitmap a BitmapDrawable holds is used directly.
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables without an intrinsic size report -1, and the floor of 2 keeps the
                // bitmap size valid; a 1x1 drawable, for example, becomes 2x2.
                int width = Math.max(drawable.getIntrinsicWidth(), 2);
                int height = Math.max(drawable.getIntrinsicHeight(), 2);
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } catch (IllegalArgumentException e) {
                    // createBitmap rejects invalid sizes with IllegalArgumentException; the method
                    // then returns null, and wrap returns null too.
                    e.printStackTrace();
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    @Override
	public void draw(Canvas canvas) {
		// save and restore bracket the drawing so the caller's canvas state is left unchanged.
		canvas.save();
		if (useComposite) {
			if (compositeBitmap != null) {
				// The whole composite is stretched from imageRect into the bounds, so the frame
				// scales with the view.
				canvas.drawBitmap(compositeBitmap, imageRect, getBounds(), bitmapPaint);
			}
		} else {
			canvas.drawBitmap(sourceBitmap, imageRect, getBounds(), bitmapPaint);
		}

        drawTitle(canvas);
        drawBottomText(canvas);
        canvas.restore();
	}

    private void drawBottomText(Canvas canvas) {
        if(bottomVisible){
            if(!bottomMetricsDirty){
                // Scales the 16sp size once by bounds width over designScale; at bounds width 510
                // and designScale 255, for example, the size doubles.
                bottomPaint.setTextSize(bottomPaint.getTextSize()*getBounds().width()/designScale);
                bottomMetricsDirty = true;
            }

            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            bottomPaint.setColor(bottomTextColor);
            bottomPaint.getFontMetrics(fontMetrics);
            float padding = bottomPaint.getTextSize() / 3;
            float verticalPadding = bottomPaint.getTextSize() / 12;
            float textLength = bottomPaint.measureText(bottomText);
            // Maps the left frame offset from composite pixels to bounds pixels; the strip runs
            // from there to the mirrored position on the right.
            float dragValue = offsetX * getBounds().width() / totalWidth;
            float x = dragValue;
            // The baseline is raised by the font's descent, so the lowest point of the text sits
            // the scaled bottomOffset above the clip bottom.
            float y = canvas.getClipBounds().bottom - bottomOffset*getBounds().width()/totalWidth - fontMetrics.bottom;
            RectF rectF = new RectF(x, y + fontMetrics.top - verticalPadding, getBounds().width()-x,  y + fontMetrics.bottom + verticalPadding);
            canvas.drawRect(rectF, bottomPaint);
            bottomPaint.setColor(Color.WHITE);
            String ellipsizedText = "";
            // Truncation runs only when the text is wider than the strip minus padding on both
            // sides.
            boolean action = rectF.width() - (2 * padding) < textLength;
            int ellipsizedIndex = bottomText.length();
            float ellipsizedTextLength = textLength;
            while (action) {
                // Characters are dropped from the end until the text overflows the inner width by
                // at most 2 * padding; no ellipsis is added.
                if (ellipsizedTextLength - (rectF.width() - (2 * padding)) <= 2 * padding)
                    break;
                ellipsizedIndex--;
                ellipsizedText = bottomText.substring(0, ellipsizedIndex);
                ellipsizedTextLength = bottomPaint.measureText(ellipsizedText);
            }
            // The empty string here means no truncation happened, so the full text is used.
            if (ellipsizedText.equals(""))
                ellipsizedText = bottomText;
            // Centers horizontally on the clip bounds, using the width of the text actually drawn.
            canvas.drawText(ellipsizedText, (canvas.getClipBounds().width() - ellipsizedTextLength)/2, y, bottomPaint);
        }
    }

    private void drawTitle(Canvas canvas) {
        if(titleVisible){
               if(!titleScaled) {
                   // Converts the offsets to the bounds scale once; maxTextWidth is then taken
                   // from the composite width minus the scaled padding.
                   this.textTop = this.textTop * getBounds().width() / designScale;
                   horizontalPadding = horizontalPadding * getBounds().width() / designScale;
                   maxTextWidth = totalWidth - (2 * horizontalPadding);
                   titleScaled = true;
               }

            if(!titleMetricsDirty){
                // setTitleStyle, which BookCoverImageView calls in every onDraw, resets the size
                // and clears the flag, so the size is rescaled each frame rather than compounding.
                textPaint.setTextSize(textPaint.getTextSize()*getBounds().width()/designScale);
                titleMetricsDirty = true;
            }


            float textLength = measureWidth(titleText);
            // A title that fits takes a single line with its baseline at textTop plus 0.6 of the
            // text size, mapped from composite pixels to bounds by width / totalWidth.
            if (maxTextWidth > textLength) {
                float x = (canvas.getClipBounds().width() - textLength) / 2;
                float y = (float) (textTop + textPaint.getTextSize() * 0.6);

                canvas.drawText(titleText, x, y*getBounds().width()/totalWidth, textPaint);
            } else {
                String firstLineText = "";
                int firstLineTextIndex = titleText.length();
                float firstLineTextLength = textLength;
                // Drops characters from the end until the first line is narrower than
                // maxTextWidth; the remainder becomes the second line.
                while (maxTextWidth <= firstLineTextLength) {
                    firstLineTextIndex--;
                    firstLineText = titleText.substring(0, firstLineTextIndex);
                    firstLineTextLength = measureWidth(firstLineText);
                }
                float x = (canvas.getClipBounds().width() - firstLineTextLength) / 2;
                float y = textTop;
                canvas.drawText(firstLineText, x, y*getBounds().width()/totalWidth, textPaint);
                // The second line may be as wide as the mean of maxTextWidth and the first line's
                // width; 200 and 180, for example, allow 190.
                float secondLineMaxTextLength = (maxTextWidth + firstLineTextLength) / 2;
                String secondLineText = titleText.substring(firstLineTextIndex);
                secondLineText = ellipsize(secondLineText, secondLineMaxTextLength);
                float secondLineTextLenght = measureWidth(secondLineText);
                x = (canvas.getClipBounds().width() - secondLineTextLenght) / 2;
                // The second baseline is 1.2 text sizes below the first in composite pixels, then
                // mapped to the bounds.
                y = (int) ((y + textPaint.getTextSize() * 1.2) * getBounds().width() / totalWidth);
                canvas.drawText(secondLineText, x, y, textPaint);
            }
        }
    }

    /**
     * Returns the text unchanged when it fits; otherwise removes one character at a time and
     * measures the rest with "..." appended until it fits, returning the shortened text with the
     * dots.
     */
    private String ellipsize(String secondLineValue, float secondLineMaxTextLength) {
        float textLength = measureWidth(secondLineValue);
        int textLineIndex = secondLineValue.length();
        float ellipsizedTextLength = textLength;
        String ellipsizeText = "";
        if( ellipsizedTextLength <= secondLineMaxTextLength){
            return secondLineValue;
        }
        while (ellipsizedTextLength > secondLineMaxTextLength) {
            textLineIndex--;
            ellipsizeText = secondLineValue.substring(0, textLineIndex);
            ellipsizedTextLength = measureWidth(ellipsizeText + "...");
            ellipsizeText = ellipsizeText + "...";
        }
        return ellipsizeText;
    }

    private float measureWidth(String str){
        return textPaint.measureText(str);
    }

	@Override
	public void setAlpha(int alpha) {
		bitmapPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		bitmapPaint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
        // Reports opaque only for an existing bitmap without alpha drawn at full paint alpha;
        // everything else is translucent.
        return (sourceBitmap == null || sourceBitmap.hasAlpha() || bitmapPaint.getAlpha() < 255) ?
                PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
	}

	@Override
	public void setDither(boolean dither) {
		bitmapPaint.setDither(dither);
		invalidateSelf();
	}

	@Override
	public void setFilterBitmap(boolean filter) {
		bitmapPaint.setFilterBitmap(filter);
		invalidateSelf();
	}

	@Override
	public int getIntrinsicWidth() {
		// The intrinsic size is the composite size, margin included, so a wrap-content view sizes
		// itself to the framed cover.
		return totalWidth;
	}

	@Override
	public int getIntrinsicHeight() {
		return totalHeight;
	}

	public void setCompositeEnabled(boolean enable) {
		useComposite = enable;
	}

    public void setTitleStyle(int titleType) {
        // Type 0 selects the 11sp title size and any other type the 12sp one, each with its own
        // color; both reset the size so that drawTitle rescales it.
        if(titleType == 0){
            textPaint.setTextSize(BookCoverImageView.toPx(resources,TypedValue.COMPLEX_UNIT_SP,11));
            textPaint.setColor(resources.getColor(R.color.sc_yellow2));
        }
        else{
            textPaint.setTextSize(BookCoverImageView.toPx(resources,TypedValue.COMPLEX_UNIT_SP,12));
            textPaint.setColor(resources.getColor(R.color.sc_white));
        }
        titleMetricsDirty = false;
    }

    public void setTitleVisible(boolean titleCoverVisible) {
        titleVisible = titleCoverVisible;
    }

    public void setTitleText(String coverText) {
        titleText = coverText;
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    public void setBottomText(String coverBottomText) {
        bottomText = coverBottomText;
    }

    public void setBottomTextColor(int coverBottomTextBgColor) {
        bottomTextColor = coverBottomTextBgColor;
    }

    public Bitmap toBitmap() {
		// Draws at intrinsic size into a new bitmap, RGB_565 when opaque and ARGB_8888 otherwise;
		// this also changes the drawable's bounds.
		Bitmap bitmap = Bitmap.createBitmap(totalWidth, totalHeight, getOpacity() != PixelFormat.OPAQUE
				? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		setBounds(0, 0, totalWidth, totalHeight);
		draw(canvas);
		return bitmap;
	}

}
