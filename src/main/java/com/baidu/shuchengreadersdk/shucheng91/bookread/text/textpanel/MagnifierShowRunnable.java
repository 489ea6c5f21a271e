/*
 * Notifies the callback that the selection changed, then shows the magnifier popup. When
 * suppressed is set, it first clears it and rebuilds the magnifier. It picks a frame bitmap above
 * or below the touch point, crops the area around the touched line from the parent view's drawing
 * cache, scales that to fit the frame and hands both to the zoom view. Exceptions during the
 * rebuild are logged and the popup is still shown. Any Throwable from the whole run is also
 * logged.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.shuchengreadersdk.shucheng91.common.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

class MagnifierShowRunnable implements Runnable {
    final TextSelectionMagnifier magnifier;

    MagnifierShowRunnable(TextSelectionMagnifier textSelectionMagnifier) {
        this.magnifier = textSelectionMagnifier;
    }

    @Override
    public void run() {
        int sourceX;
        int sourceY;
        int viewLeft;
        try {
            this.magnifier.callback.onSelectionChanged();
            if (this.magnifier.suppressed) {
                this.magnifier.suppressed = false;
                try {
                    // The frame above the touch point is the default; it is replaced only when it
                    // would go off the top.
                    this.magnifier.zoomBitmap = this.magnifier.getMagnifierDrawable().getBitmap();
                    this.magnifier.zoomView.setZoomBitmap(this.magnifier.zoomBitmap);
                    this.magnifier.magnifierBelow = true;
                    int lineY = this.magnifier.getTopOffset() + ((int) this.magnifier.getLineY(this.magnifier.beginY));
                    // The frame's top sits its own height plus zoomTopOffset above beginY. For
                    // example, with beginY 300, frame height 200 and offset 20, popupY is 80.
                    int popupY = (int) ((this.magnifier.beginY - this.magnifier.zoomBitmap.getHeight()) - TextSelectionMagnifier.zoomTopOffset);
                    // not enough room above the touch point: show the magnifier below it
                    if (popupY < 0) {
                        popupY = (int) (this.magnifier.beginY + TextSelectionMagnifier.zoomBottomOffset);
                        this.magnifier.zoomBitmap = this.magnifier.getMagnifierUpDrawable().getBitmap();
                        this.magnifier.zoomView.setZoomBitmap(this.magnifier.zoomBitmap);
                        this.magnifier.magnifierBelow = false;
                    }
                    this.magnifier.zoomView.setMagnifierDown(this.magnifier.magnifierBelow);
                    // The x centers the frame horizontally on beginX.
                    this.magnifier.popupPosition.set(((int) this.magnifier.beginX) - (this.magnifier.zoomBitmap.getWidth() / 2), popupY);
                    View view = this.magnifier.callback.getView();
                    ((View) view.getParent()).setDrawingCacheEnabled(true);
                    ((View) view.getParent()).buildDrawingCache(true);
                    Bitmap drawingCache = ((View) view.getParent()).getDrawingCache(true);
                    // When the cache comes back null, disableDrawingCacheUse is called and the
                    // cache is built once more. If it is still null, the content bitmap is left as
                    // it was.
                    if (drawingCache == null) {
                        this.magnifier.disableDrawingCacheUse();
                        ((View) view.getParent()).buildDrawingCache(true);
                        drawingCache = ((View) view.getParent()).getDrawingCache(true);
                    }
                    if (drawingCache != null) {
                        int lineHeight = this.magnifier.callback.getLineHeight();
                        int lineSpacing = this.magnifier.callback.getLineSpacing();
                        int wordSpacing = this.magnifier.callback.getWordSpacing();
                        int clampedLineY = lineY < 0 ? 0 : lineY;
                        // Source height is lineHeight + 2 × lineSpacing, e.g. 40 + 12 = 52. The top
                        // starts lineSpacing / 2 above the line.
                        int sourceHeight = lineHeight + (lineSpacing * 2);
                        int captureTop = clampedLineY - (lineSpacing / 2);
                        // Scale maps the source height onto the frame height minus 25 dp. For
                        // example, at density 3 with a 240 px frame: (240 - 75) / 52 ≈ 3.17. With
                        // a 360 px frame width, sourceWidth is (360 - 30) / 3.17 ≈ 104.
                        float scaledHeight = this.magnifier.zoomBitmap.getHeight() - AppUtils.dipToPx(25.0f);
                        float scale = scaledHeight / sourceHeight;
                        int sourceWidth = (int) ((this.magnifier.zoomBitmap.getWidth() - AppUtils.dipToPx(10.0f)) / scale);
                        // With the 104 px width and lineHeight 40 plus wordSpacing 4, columns is
                        // 104 / 44 = 2.
                        int columns = sourceWidth / (lineHeight + wordSpacing);
                        // Column of the touch point, in steps of lineHeight + wordSpacing from the
                        // left margin. It moves one column left when the handle side is -1. The
                        // capture then starts (columns - 1) / 2 columns further left, floored at 0.
                        int column = (((int) this.magnifier.beginX) - TextDraw.leftMargin) / (lineHeight + wordSpacing);
                        if (this.magnifier.handleSide == -1) {
                            column--;
                        }
                        // For example, column 5, step 44 and margin 30 give columnX 250. With 3
                        // columns, the start moves one step left to 206.
                        int columnX = (column * (lineHeight + wordSpacing)) + TextDraw.leftMargin;
                        int startX = columnX - ((lineHeight + wordSpacing) * ((columns - 1) / 2));
                        if (startX >= 0) {
                            sourceX = startX;
                        } else {
                            sourceX = 0;
                        }
                        if (this.magnifier.settings.checkSizeChange() == 1) {
                            sourceX += PageLayout.getShadowBounds().left;
                        }
                        // keep the captured area inside the drawing cache
                        if (sourceX + sourceWidth > drawingCache.getWidth()) {
                            // If sourceWidth exceeds the cache width, sourceX goes negative.
                            // createBitmap then throws, and the inner catch logs it.
                            sourceX = drawingCache.getWidth() - sourceWidth;
                        }
                        // captureTop can go negative here, and the next step floors it at 0.
                        if (captureTop + sourceHeight > drawingCache.getHeight()) {
                            captureTop = drawingCache.getHeight() - sourceHeight;
                        }
                        if (captureTop >= 0) {
                            sourceY = captureTop;
                        } else {
                            sourceY = 0;
                        }
                        // Crops first, then applies scale on both axes with filtering.
                        this.magnifier.contentBitmap = Bitmap.createBitmap(drawingCache, sourceX, sourceY, sourceWidth, sourceHeight);
                        this.magnifier.scaleMatrix.reset();
                        this.magnifier.scaleMatrix.postScale(scale, scale);
                        // The filtered scale makes the bitmap about sourceWidth × scale by
                        // sourceHeight × scale, which roughly fills the frame.
                        this.magnifier.contentBitmap = Bitmap.createBitmap(this.magnifier.contentBitmap, 0, 0, sourceWidth, sourceHeight, this.magnifier.scaleMatrix, true);
                        this.magnifier.zoomView.setContentBitmap(this.magnifier.contentBitmap);
                    }
                } catch (Exception e) {
                    Logger2.warn(e);
                }
            }
            // This runs even when no rebuild happened, so the popup reuses the last popupPosition
            // and bitmaps.
            this.magnifier.popupVisible = true;
            PopupWindow popupWindow = this.magnifier.magnifierPopup;
            View view2 = this.magnifier.callback.getView();
            int popupX = this.magnifier.popupPosition.x;
            viewLeft = this.magnifier.callback.getView().getLeft();
            // popupPosition is relative to the view, so the view's left and top inside its parent
            // are added before the popup is placed.
            popupWindow.showAtLocation(view2, Gravity.NO_GRAVITY, popupX + viewLeft, this.magnifier.callback.getView().getTop() + this.magnifier.popupPosition.y);
        } catch (Throwable th) {
            Logger2.error(th);
        }
    }
}
