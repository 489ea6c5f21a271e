/*
 * A magnifier. It draws a content bitmap clipped to a rounded rectangle, then draws the frame
 * bitmap over it at alpha 220. The clip path is built from the frame bitmap's size, so
 * setZoomBitmap must run before setMagnifierDown or any draw that needs the clip. The content is
 * offset 5 dp or 16 dp from the top depending on magnifierDown. On attach, the view asks for a
 * software layer and uses reflection to clear the hardware flags in its attach info.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Field;

// Magnifier view drawing the content bitmap clipped under a zoom frame.
public class ZoomView extends View {
    private Bitmap zoomBitmap;
    private Bitmap contentBitmap;
    private Path clipPath;
    private Paint paint;

    /**
     * True draws the content 5 dp from the top; false draws it 16 dp down.
     */
    private boolean magnifierDown = true;

    public ZoomView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF008000);
        paint.setStyle(Paint.Style.STROKE);
        clipPath = new Path();
    }

    public void setZoomBitmap(Bitmap bg) {
        zoomBitmap = bg;
        // The clip is inset 3 dp at the left and top, 5 dp at the right and 13 dp at the bottom of
        // the frame bitmap. This dereferences zoomBitmap, so bg must not be null.
        clipPath.addRoundRect(new RectF(AppUtils.dipToPx(3), AppUtils.dipToPx(3),
                        zoomBitmap.getWidth() - AppUtils.dipToPx(5),
                        zoomBitmap.getHeight() - AppUtils.dipToPx(13)),
                5, 5, Path.Direction.CW);
    }

    public void setContentBitmap(Bitmap bg) {
        this.contentBitmap = bg;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Saving and restoring confines the clip to the content, so the frame bitmap drawn
            // afterwards is not clipped.
            canvas.save();
            canvas.clipPath(clipPath);

            paint.setAlpha(255);
            // A missing or recycled content bitmap is skipped, and the frame is still drawn.
            if (contentBitmap != null && !contentBitmap.isRecycled()) {
                if (magnifierDown) {
                    canvas.drawBitmap(contentBitmap, AppUtils.dipToPx(5), AppUtils.dipToPx(5), paint);
                } else {
                    canvas.drawBitmap(contentBitmap, AppUtils.dipToPx(5), AppUtils.dipToPx(16), paint);
                }
            }

            canvas.restore();

            // Alpha 220 of 255 draws the frame slightly see-through over the content.
            paint.setAlpha(220);
            if (zoomBitmap != null && !zoomBitmap.isRecycled()) {
                canvas.drawBitmap(zoomBitmap, 0, 0, paint);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public void setMagnifierDown(boolean magnifierDown) {
        this.magnifierDown = magnifierDown;
        // This adds a rounded rectangle inset 3 dp on three sides and 9 dp at the bottom. It reads
        // zoomBitmap's size, so setZoomBitmap must have been called first.
        clipPath.addRoundRect(new RectF(AppUtils.dipToPx(3), AppUtils.dipToPx(3),
                        zoomBitmap.getWidth() - AppUtils.dipToPx(3),
                        zoomBitmap.getHeight() - AppUtils.dipToPx(9)),
                5, 5, Path.Direction.CW);
    }

    /**
     * Forces software rendering for this view by switching off hardware acceleration in its attach info.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        AppUtils.setLayerTypeDefault(this, View.LAYER_TYPE_SOFTWARE);
        try {
            // These are private framework fields found by name, so any failure is caught and
            // logged, and the software layer set above still applies.
            Field field = View.class.getDeclaredField("mAttachInfo");
            field.setAccessible(true);
            Object mAttachInfo = field.get(this);
            Class cl = Class.forName("android.view.View$AttachInfo");
            field = cl.getDeclaredField("mHardwareAccelerated");
            field.setAccessible(true);
            field.setBoolean(mAttachInfo, false);
            field = cl.getDeclaredField("mHardwareRenderer");
            field.setAccessible(true);
            field.set(mAttachInfo, null);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
