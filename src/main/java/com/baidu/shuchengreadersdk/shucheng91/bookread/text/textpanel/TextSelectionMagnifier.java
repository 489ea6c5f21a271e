/*
 * Runs note selection: touch points become character offsets, and the current range lives in
 * ApplicationInit's current favorite, with the start in getOffset() and the end in getTimestamp().
 * Drags move its begin or end, highlights and handle icons are drawn, and a popup magnifier shows
 * a scaled crop of the parent view's drawing cache. startSelection seeds the range, builds the
 * popup and arms a 500 ms long-press timer; onSelectionTouch picks the dragged side on a down;
 * updateSelection moves the screen ends, and handle() writes offsets and refreshes the magnifier.
 * Point-to-text lookups use getScroll() and getPositionAt in turn mode 0 and the getRaw(2) layout
 * in turn mode 1.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PagePosition;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;

/**
 * One instance serves a panel. callback and settings are fixed at construction. zoomView,
 * magnifierPopup and popupPosition are created by the first startSelection and dropped by
 * release(), so onSelectionTouch, updateSelection and handle() expect startSelection to have run
 * since the last release().
 */
public class TextSelectionMagnifier {
    ReaderSettings settings;
    TextPanelCallback callback;
    /**
     * Screen coordinates of the selection's two ends, not text offsets; lineX, getEndX and
     * getLineY turn them into a handle x and a row top each time they are used.
     */
    float beginX = 0;
    float beginY = 0;
    float endX = 0;
    float endY = 0;
    /**
     * Which end a drag moves: DRAG_BEGIN, DRAG_END or DRAG_NONE. It is chosen on ACTION_DOWN in
     * onSelectionTouch and reset to DRAG_NONE on ACTION_UP; updateSelection and handle() branch on
     * it.
     */
    int handleSide = DRAG_NONE;
    /**
     * Set on ACTION_DOWN by the handle hit tests. While set, touch y is moved by the handle icon
     * height so the finger resolves to the text row rather than the icon. Cleared by
     * resetTouchState().
     */
    private boolean touchingBegin = false;
    private boolean touchingEnd = false;
    /**
     * Set when a down outside the selection ended it; callers read it through isCancelled() and
     * reset it through setCancelled().
     */
    private boolean cancelled = false;
    /**
     * While true, startSelection does nothing; setting it false through setMagnifierEnabled tears
     * down the popup, the timer and the current range.
     */
    boolean magnifierEnabled = false;
    /**
     * The event that began the selection, kept for getLastEvent().
     */
    MotionEvent lastEvent = null;
    /**
     * Magnifier frame drawables, loaded on first use by getMagnifierDrawable and
     * getMagnifierUpDrawable and released by release().
     */
    private BitmapDrawable magnifierDownDrawable = null;
    private BitmapDrawable magnifierUpDrawable = null;
    /**
     * Pending long-press timer; null means idle, which isTimerIdle() reports. startSelection
     * replaces it, and cancelLongPress, setMagnifierEnabled(false) and endSelection cancel it.
     */
    private Timer longPressTimer = null;
    /**
     * True when the popup sits above the finger with the down frame; false when there was no room
     * above and it moved below the finger with the up frame. Passed to ZoomView.setMagnifierDown.
     */
    boolean magnifierBelow = true;
    /**
     * Values of handleSide; the switch in onSelectionTouch matches the literals -1 and 1, so these
     * numbers must stay as they are.
     */
    static final int DRAG_BEGIN = -1;
    static final int DRAG_NONE = 0;
    static final int DRAG_END = 1;
    boolean suppressed = false;
    ZoomView zoomView;
    /**
     * popupPosition is relative to the panel view, since each update adds the view's left and top.
     * popupVisible records that the popup is meant to be shown, so the move code re-runs
     * showMagnifierTask when the window is not showing.
     */
    PopupWindow magnifierPopup;
    Point popupPosition;
    boolean popupVisible;
    /**
     * Reused for every crop; it is reset before each postScale so the scales do not accumulate.
     */
    Matrix scaleMatrix = new Matrix();
    /**
     * zoomBitmap is the frame currently in the ZoomView and sizes the crop; contentBitmap is the
     * last scaled crop, recycled by release().
     */
    Bitmap zoomBitmap;
    Bitmap contentBitmap;
    /**
     * Task built with this instance. It is handed to callback.postTask, posted on the view 200 ms
     * after ACTION_DOWN, and run directly when popupVisible is set but the window is not showing.
     */
    Runnable showMagnifierTask = new MagnifierShowRunnable(this);
    /**
     * Pixel gaps between finger and popup: above the finger the popup's bottom sits zoomTopOffset
     * over the touch, and below it the popup's top sits zoomBottomOffset under the touch.
     */
    public static int zoomTopOffset = AppUtils.dipToPx(50.0F);
    public static int zoomBottomOffset = AppUtils.dipToPx(110.0F);

    public TextSelectionMagnifier(TextPanelCallback callback) {
        this.callback = callback;
        settings = ReaderSettings.getInstance();
    }

    public MotionEvent getLastEvent() {
        return lastEvent;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Acts only when a timer is pending, so setSelectionActive(false) runs once per armed timer
     * and a second call does nothing.
     */
    public void cancelLongPress() {
        if (longPressTimer != null) {
            longPressTimer.cancel();
            longPressTimer = null;
            callback.setSelectionActive(false);
        }
    }

    public boolean isTimerIdle() {
        return longPressTimer == null ? true : false;
    }

    /**
     * Frees magnifier resources. zoomBitmap is left alone, since it is the bitmap of a frame
     * drawable. After this, startSelection sees zoomView null and rebuilds the view, the popup and
     * popupPosition.
     */
    public void release() {
        if (contentBitmap != null && !contentBitmap.isRecycled()) {
            contentBitmap.recycle();
        }

        if (magnifierDownDrawable != null) {
            magnifierDownDrawable.setCallback(null);
            magnifierDownDrawable = null;
        }
        if (magnifierUpDrawable != null) {
            magnifierUpDrawable.setCallback(null);
            magnifierUpDrawable = null;
        }
        zoomView = null;
        magnifierPopup = null;
    }

    /**
     * Disabling dismisses an existing popup, cancels the timer without calling setSelectionActive
     * (unlike cancelLongPress), and clears the current range and handle views.
     */
    public void setMagnifierEnabled(boolean enabled) {
        magnifierEnabled = enabled;
        if (!enabled) {
            if (magnifierPopup != null) {
                callback.postTask(showMagnifierTask);
                popupVisible = false;
                magnifierPopup.dismiss();
            }
            if (longPressTimer != null) {
                longPressTimer.cancel();
                longPressTimer = null;
            }
            clearNote();
        }
    }

    public final boolean isMagnifierEnabled() {
        return magnifierEnabled;
    }

    /**
     * Dismisses the popup and cancels the timer first. Only if a current range still exists is it
     * cleared, the view optionally repainted and onSelectionChanged fired. The handle icons are
     * hidden in every case.
     */
    public void endSelection(boolean repaint) {
        if (magnifierPopup != null) {
            callback.postTask(showMagnifierTask);
            popupVisible = false;
            magnifierPopup.dismiss();
        }
        if (longPressTimer != null) {
            longPressTimer.cancel();
            longPressTimer = null;
        }

        if (ApplicationInit.getCurrentFavorite() != null) {
            setMagnifierEnabled(false);
            clearNote();
            if (repaint) {
                callback.refreshView();
            }
            callback.onSelectionChanged();
        }

        updateNoteHandles();
    }

    /**
     * A down during an existing selection keeps the recorded begin, so a drag resumes from it.
     */
    protected void recordTouchDown(MotionEvent event, boolean alreadySelecting) {
        if (!alreadySelecting) {
            beginX = event.getX();
            beginY = event.getY();
        }
    }

    protected void resetTouchState() {
        touchingBegin = false;
        touchingEnd = false;
        cancelLongPress();
    }

    /**
     * Looks for a stored note covering the character under (x, y) and hands the first match to
     * callback.addNote. With no current range, a note's start counts as inside. With one, the
     * offset must lie strictly between start and end, or equal both ends of an empty note.
     * Example: for note 100..120, a touch on 100 matches only when no range is current.
     */
    protected boolean selectNoteAt(float x, float y) {
        long offset = getCharOffset(x, x, y, y);

        if (ApplicationInit.getFavorites() != null && ApplicationInit.getFavorites().size() > 0) {
            for (ReadPosition pos : ApplicationInit.getFavorites()) {
                if ((ApplicationInit.getCurrentFavorite() == null
                        && pos.getOffset() <= offset && pos.getTimestamp() > offset)
                        || (pos.getOffset() < offset && pos.getTimestamp() > offset)
                        || (pos.getOffset() == offset && pos
                        .getTimestamp() == offset)) {
                    callback.addNote(pos);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Handles a touch while a range is active. Only ACTION_DOWN resolves offsets: it may end the
     * selection, pick handleSide and position the popup with a fresh crop. Other actions leave
     * offset at -1, so ACTION_UP just resets handleSide and dismisses. Returns true when the down
     * ended the selection, hit a stored note, or would stretch over one.
     */
    protected boolean onSelectionTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();
        // Clamp y to the text band, from getTopOffset() down to the view height plus that offset.
        if (y < getTopOffset()) {
            y = getTopOffset();
        }
        if (y > callback.getHeight() + getTopOffset()) {
            y = callback.getHeight() + getTopOffset();
        }
        long offset = -1;
        try {
            if (action == MotionEvent.ACTION_DOWN) {
                ReadPosition currentFavorite = ApplicationInit.getCurrentFavorite();
                if (currentFavorite != null) {
                    // This first offset comes from the raw y, before any icon shift, and only
                    // feeds the outside test.
                    offset = getOffsetAtY(x, x, y, y, false);
                    touchingBegin = hitBeginHandle(x, y);
                    touchingEnd = hitEndHandle(x, y);

                    // a touch outside both handles and the selected range ends the selection
                    if (!touchingBegin && !touchingEnd
                            && (offset < currentFavorite.getOffset() || offset > currentFavorite.getTimestamp()
                            || y < getLineY(beginY) || y > getLineY(endY))) {
                        setMagnifierEnabled(false);
                        clearNote();
                        callback.onSelectionChanged();
                        cancelled = true;
                        callback.onNoteAction(108);
                        return true;
                    }
                    // One row step. Example: line height 40 and spacing 10 give st = 50, so a
                    // begin touch at y 45 is not shifted.
                    float st = callback.getLineHeight()
                            + callback.getLineSpacing();

                    // The begin icon is drawn above its line, so a touch on it is moved down by
                    // the icon height to reach the text. Near the top, within one line plus
                    // getLineSpacing(), no shift is made.
                    if (touchingBegin && y > st) {
                        y += (float) TextLine.getNoteBeginIcon()
                                .getHeight();
                    } else if (y < callback.getBottom() - TextDraw.bottomMargin
                            - st
                            && touchingEnd) {
                        y -= (float) TextLine.getNoteEndIcon()
                                .getHeight();
                    }
                    // Offset again with the shifted y; this one decides handleSide and whether the
                    // magnifier is refreshed.
                    offset = getOffsetAtY(x, x, y, y, false);
                    if (selectNoteAt(x, y)) {
                        return true;
                    }
                    // A touch that would stretch the range over a stored note is consumed without
                    // moving anything.
                    if (isInSelection(x, y)) {
                        return true;
                    }
                    // Picks the side from the offset. At or past the end, the end is dragged;
                    // strictly inside, the nearer end is dragged, with ties going to the end; at
                    // or before the start, or on the begin icon, the begin is dragged. Example:
                    // for range 100..140, offset 115 is 15 from the start and 25 from the end, so
                    // DRAG_BEGIN; offset 120 is 20 from both, so DRAG_END.
                    if (offset != -1) {
                        if (offset > currentFavorite.getOffset() && !touchingBegin) {
                            if (offset >= currentFavorite.getTimestamp()) {
                                handleSide = DRAG_END;
                            } else if (offset > currentFavorite.getOffset()
                                    && offset < currentFavorite.getTimestamp()) {
                                if (Math.abs(offset - currentFavorite.getOffset()) < Math.abs(offset - currentFavorite.getTimestamp())) {
                                    handleSide = DRAG_BEGIN;
                                }else{
                                    handleSide = DRAG_END;
                                }
                            }
                        } else {
                            handleSide = DRAG_BEGIN;
                        }
                    }
                    // Both hit boxes can hold the finger when the ends are close. The side whose
                    // handle x is nearer wins; on an exact tie, the lower half of the view picks
                    // the begin and the upper half the end.
                    if (touchingBegin && touchingEnd) {
                        float beginLineX = lineX(beginX, beginY);
                        float endLineX = getEndX(endX, endY);
                        float begin = Math.abs(x - beginLineX);
                        float end = Math.abs(x - endLineX);
                        if (begin < end) {
                            handleSide = DRAG_BEGIN;
                        } else if (begin > end) {
                            handleSide = DRAG_END;
                        } else if (y > callback.getHeight() / 2) {
                            handleSide = DRAG_BEGIN;
                        } else {
                            handleSide = DRAG_END;
                        }
                    } else if (touchingBegin) {
                        handleSide = DRAG_BEGIN;
                    }
                }

                // When a side is chosen, the magnifier is centred on that end's recorded x, not on
                // the finger.
                int touchX = (int) event.getX();
                switch (handleSide) {
                    case -1:
                        touchX = (int) beginX;
                        break;
                    case 1:
                        touchX = (int) endX;
                        break;
                    default:
                        break;
                }

                View mLabel = callback.getView();
                // Refresh only for an offset that moves the dragged end: not on either current
                // end, a begin not past the end, and an end not before the start. This is the same
                // test as validMove in handle(). currentFavorite is non-null whenever offset is
                // not -1, because offset is only set inside that branch.
                if (offset != -1 && offset != currentFavorite.getOffset() && offset != currentFavorite.getTimestamp()
                        && !(handleSide == -1 && (offset > currentFavorite.getTimestamp() || offset == currentFavorite.getOffset())) && !(handleSide == 1 && (offset < currentFavorite.getOffset() || offset == currentFavorite.getTimestamp()))) {
                    zoomBitmap = getMagnifierDrawable().getBitmap();
                    zoomView.setZoomBitmap(zoomBitmap);
                    magnifierBelow = true;
                    // Top of the dragged end's row in view coordinates; the crop is taken around
                    // it.
                    int captureTop = (int) getLineY(handleSide == DRAG_BEGIN ? beginY : endY);
                    captureTop += getTopOffset();
                    // The popup's bottom sits zoomTopOffset above the finger. Example: frame
                    // height 180, offset 100 and a touch at y 250 give -30, so the popup goes
                    // below the finger with the up frame.
                    int y1 = (int) (event.getY() - zoomBitmap.getHeight() - zoomTopOffset);
                    if (y1 < 0) {
                        // not enough room above the finger: show the magnifier below it
                        y1 = (int) (event.getY() + zoomBottomOffset);
                        zoomBitmap = getMagnifierUpDrawable().getBitmap();
                        zoomView.setZoomBitmap(zoomBitmap);
                        magnifierBelow = false;
                    }
                    zoomView.setMagnifierDown(magnifierBelow);
                    popupPosition.set(touchX - zoomBitmap.getWidth() / 2, y1);

                    ((View) mLabel.getParent()).setDrawingCacheEnabled(true);
                    ((View) mLabel.getParent()).buildDrawingCache(true);
                    Bitmap drawingCache = ((View) mLabel.getParent()).getDrawingCache(true);
                    if (drawingCache == null) {
                        disableDrawingCacheUse();
                        ((View) mLabel.getParent()).buildDrawingCache(true);
                        drawingCache = ((View) mLabel.getParent()).getDrawingCache(true);
                    }
                    if (drawingCache != null) {
                        int wordSpacing = callback.getWordSpacing();
                        int lineHeight = callback.getLineHeight();
                        int gap = callback.getLineSpacing();
                        captureTop = captureTop < 0 ? 0 : captureTop;

                        final int capturedVerticalMargin = 25;
                        final int capturedHorizontalMargin = 10;

                        captureTop = captureTop - gap / 2;
                        int capturedHeight = lineHeight + gap * 2;
                        float mag = (float) (zoomBitmap.getHeight() - AppUtils.dipToPx(capturedVerticalMargin)) / capturedHeight;
                        int capturedWidth = (int) ((zoomBitmap.getWidth() - AppUtils.dipToPx(capturedHorizontalMargin)) / mag);
                        // This counts the text columns that fit in the captured width. One column
                        // step is lineHeight plus getWordSpacing(), so 186 / (60 + 2) = 3.
                        int line = capturedWidth / (lineHeight + wordSpacing);
                        int pos = (touchX - TextDraw.leftMargin)
                                / (lineHeight + wordSpacing);
                        if (handleSide == DRAG_BEGIN) {
                            pos -= 1;
                        }
                        int sx = pos * (lineHeight + wordSpacing) + TextDraw.leftMargin
                                - (line - 1) / 2 * (wordSpacing + lineHeight);
                        // Keep the crop inside the cache: sx is at least 0 and its right edge at
                        // most the cache width, and the top moves up so the bottom fits, then is
                        // clamped to 0 when cutting.
                        if (sx < 0) {
                            sx = 0;
                        }
                        if (sx + capturedWidth > drawingCache.getWidth()) {
                            while (sx + capturedWidth > drawingCache.getWidth()) sx--;
                        }
                        if (captureTop + capturedHeight > drawingCache.getHeight()) {
                            captureTop = drawingCache.getHeight() - capturedHeight;
                        }
                        // Cut the crop, then scale it by mag into a new bitmap that the ZoomView
                        // shows.
                        contentBitmap = Bitmap.createBitmap(drawingCache, sx, captureTop < 0 ? 0 : captureTop, capturedWidth, capturedHeight);

                        scaleMatrix.reset();
                        scaleMatrix.postScale(mag, mag);
                        contentBitmap = Bitmap.createBitmap(contentBitmap, 0, 0,
                                capturedWidth, capturedHeight, scaleMatrix, true);
                        zoomView.setContentBitmap(contentBitmap);
                    }
                }
            }
            // On a down, showMagnifierTask goes to callback.postTask and is also posted on the
            // view with a 200 ms delay.
            if (offset != -1) {
                if (action == MotionEvent.ACTION_DOWN) {
                    callback.postTask(showMagnifierTask);
                    callback.getView().postDelayed(showMagnifierTask,
                            200);
                } else {
                    if (popupVisible && !magnifierPopup.isShowing()) {
                        showMagnifierTask.run();
                    }
                    magnifierPopup.update(callback.getView().getLeft()
                                    + popupPosition.x,
                            callback.getView().getTop()
                                    + popupPosition.y, -1,
                            -1);

                }

                if (magnifierPopup.isShowing()) {
                    zoomView.invalidate();
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        // An up ends the drag whatever happened above: the side is cleared and the popup hidden.
        if (action == MotionEvent.ACTION_UP) {
            handleSide = DRAG_NONE;
            callback.postTask(showMagnifierTask);
            popupVisible = false;
            magnifierPopup.dismiss();
        }
        return false;
    }

    /**
     * Starts a selection at a long-press point. offset is the character under the finger and
     * offset2 the position after it; when they are equal, the next position is taken so the range
     * is not empty. The range is written only when offset < offset2; otherwise the earlier or
     * blank current favorite keeps its ends. Nothing happens while magnifierEnabled is set or when
     * no character was hit.
     */
    protected void startSelection(MotionEvent event) {
        float y = event.getY();
        long offset = getCharOffset(event.getX(), event.getX(), y, y);
        long offset2 = getOffsetAtY(event.getX(), event.getX(), y, y, false);
        if (offset2 == offset) {
            offset2 = getOffsetAtY(event.getX(), event.getX(), y, y, true);
        }

        if (!magnifierEnabled && offset != -1) {
            ReadPosition current = ApplicationInit.getCurrentFavorite();
            if (current == null) {
                current = new ReadPosition();
            }

            if (offset2 != -1 && offset != -1 && offset < offset2) {
                current.setOffset(offset);

                current.setTimestamp(offset2);
            }

            // setPercent carries the note colour index here, the same index drawHighlights uses
            // into getHighlightColors(); handle() refreshes it on each accepted move.
            current.setPercent(settings.getNoteColor());

            ApplicationInit.setCurrentFavorite(current);

            zoomBitmap = getMagnifierDrawable().getBitmap();
            // The view and popup are built once and sized to the down frame; later calls only swap
            // the frame.
            if (zoomView == null) {
                zoomView = new ZoomView(callback.getContext());
                zoomView.setZoomBitmap(zoomBitmap);
                magnifierPopup = new PopupWindow(zoomView, zoomBitmap.getWidth(), zoomBitmap.getHeight());

                magnifierPopup.setAnimationStyle(R.style.PopupAnimation);
                popupPosition = new Point(0, 0);
            }
            zoomView.setZoomBitmap(zoomBitmap);
            // Cleared so the popup carries no crop from an earlier selection until a drag cuts a
            // new one.
            zoomView.setContentBitmap(null);

            magnifierBelow = true;
            // Same above-or-below placement as in onSelectionTouch, centred on the finger's x.
            int y1 = (int) (event.getY() - zoomBitmap.getHeight() - zoomTopOffset);
            if (y1 < 0) {
                y1 = (int) (event.getY() + zoomBottomOffset);
                zoomBitmap = getMagnifierUpDrawable().getBitmap();
                zoomView.setZoomBitmap(zoomBitmap);

                magnifierBelow = false;
            }

            zoomView.setMagnifierDown(magnifierBelow);
            popupPosition.set((int) event.getX() - zoomBitmap.getWidth() / 2, y1);

            this.lastEvent = event;
            // At most one long-press task is pending: an earlier timer is cancelled before a new
            // one fires MagnifierLongPressTask after 500 ms.
            if (longPressTimer != null) {
                longPressTimer.cancel();
            }
            longPressTimer = new Timer();
            TextLine.initPaint(callback.getPaint());
            longPressTimer.schedule(new MagnifierLongPressTask(this),
                    500);
            callback.setSelectionActive(true);
        }
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    /**
     * Handles a drag move. y is clamped and shifted for the touched icon as in onSelectionTouch,
     * though the end-shift limit here subtracts getLineGap() and TextDraw.bottomBarHeight instead
     * of the row step. A begin drag resolves the character under the finger; other sides resolve
     * the position after it. The matching end's screen point moves unless the offset lies in a
     * stored note, and handle() then writes offsets and refreshes the magnifier. Returns true in
     * every path.
     */
    protected boolean updateSelection(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();

        if (y < getTopOffset()) {
            y = getTopOffset();
        }
        if (y > callback.getHeight() + getTopOffset()) {
            y = callback.getHeight() + getTopOffset();
        }
        if (touchingBegin && y > callback.getLineHeight() + callback.getLineSpacing()) {
            y += (float) TextLine.getNoteBeginIcon().getHeight();
        } else if (y < callback.getBottom() - TextDraw.bottomMargin - callback.getLineGap() - TextDraw.bottomBarHeight
                && touchingEnd) {
            y -= (float) TextLine.getNoteEndIcon().getHeight();
        }
        // A hit on a stored note, or a move that would stretch over one, stops here with no
        // change.
        if (selectNoteAt(x, y)) {
            return true;
        }
        if (isInSelection(x, y)) {
            return true;
        }

        long offset;
        switch (handleSide) {
            // default shares the DRAG_NONE path, so any other handleSide value uses the
            // after-character offset.
            default:
            case DRAG_NONE:
                offset = getOffsetAtY(x, x, y, y, false);
                break;
            case DRAG_BEGIN:
                offset = getCharOffset(x, x, y, y);
                break;
            case DRAG_END:
                offset = getOffsetAtY(x, x, y, y, false);
                break;
        }

        // isInsideRange uses the dragged side's bounds, so a point inside a stored note freezes
        // the handle for this move.
        if (!isInsideRange(offset, handleSide)) {
            int wordSpacing = callback.getWordSpacing();
            ReadPosition currentFavorite = ApplicationInit.getCurrentFavorite();
            // With no current range, a blank ReadPosition is handed to handle() and the end point
            // follows the finger.
            if (currentFavorite == null) {
                currentFavorite = new ReadPosition();
                endX = x;
                endY = y;
            } else if (offset != -1) {

                // Begin drag before the end. x1 is true when the new begin would share the end's x
                // on the end's row, or when the character and after-character offsets agree at the
                // point; in those cases beginX/Y stay. In turn mode 1, both x values get the
                // shadow left minus word spacing before comparing.
                if (offset < currentFavorite.getTimestamp() && handleSide == -1
                        && offset != currentFavorite.getOffset()
                        && offset != currentFavorite.getTimestamp()) {
                    boolean x1 = (settings.getTurnMode() == 0) ? (getEndX(endX, endY) == lineX(x, y)
                            && getLineY(y) == getLineY(endY)) :
                            (getEndX(endX, endY) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing == lineX(x, y) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing
                                    && getLineY(y) == getLineY(endY));
                    if (offset == getOffsetAtY(x, x, y, y, false)) {
                        x1 = true;
                    }
                    if (!x1) {
                        beginX = x;
                        beginY = y;
                    }
                } else if (offset > currentFavorite.getOffset() && handleSide == DRAG_END
                        && (offset != currentFavorite.getOffset() && offset != currentFavorite.getTimestamp())) {
                    boolean x1 = false;
                    if (settings.getTurnMode() == 0) {
                        float x11 = getEndX(x, y);
                        float x2 = lineX(beginX, beginY);
                        float y1 = getLineY(beginY);
                        float y2 = getLineY(y);
                        if ((x11 == x2 && y2 == y1) || y2 < y1) {
                            x1 = true;
                        }
                    } else {
                        float x11 = getEndX(x, y) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                        float x2 = lineX(beginX, beginY) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                        float y1 = getLineY(beginY);
                        float y2 = getLineY(y);
                        if ((x11 == x2 && y2 == y1) || y2 < y1) {
                            x1 = true;
                        }
                    }
                    if (!x1) {
                        endX = x;
                        endY = y;
                    }

                } else if (offset > currentFavorite.getOffset() && offset < currentFavorite.getTimestamp()) {
                    // Offset strictly inside the current range. The begin case uses the same
                    // same-spot check as above; the end case moves whenever the offset is past the
                    // start.
                    switch (handleSide) {
                        case DRAG_BEGIN:
                            if (offset < currentFavorite.getTimestamp() && offset != currentFavorite.getTimestamp()) {
                                boolean x1 = false;
                                if (settings.getTurnMode() == 0) {
                                    if (getEndX(endX, endY) == lineX(x, y)
                                            && getLineY(y) == getLineY(endY)) {
                                        x1 = true;
                                    }
                                } else {
                                    if (getEndX(endX, endY) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout
                                            .getShadowBounds().left - wordSpacing == lineX(x, y) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout
                                            .getShadowBounds().left - wordSpacing
                                            && getLineY(y) == getLineY(endY)) {
                                        x1 = true;
                                    }
                                }
                                if (!x1) {
                                    beginX = x;
                                    beginY = y;
                                }
                            }
                            break;

                        case DRAG_END:
                            if (offset > currentFavorite.getOffset() && offset != currentFavorite.getOffset()) {
                                endX = x;
                                endY = y;
                            }
                            break;
                        default:
                            // no handle chosen: move the end nearer to the touched offset
                            if (Math.abs(offset - currentFavorite
                                    .getOffset()) < Math
                                    .abs(offset - currentFavorite
                                            .getTimestamp()
                                    )) {
                                if (y < endY || (y == endY && x < endX)) {
                                    beginX = x;
                                    beginY = y;
                                }
                            } else {
                                if (y > beginY || (y == beginY && x > beginX)) {
                                    endX = x;
                                    endY = y;
                                }
                            }
                            break;
                    }
                } else if (offset == currentFavorite.getTimestamp()) {
                    // Offset equal to the current end. A begin drag stays when it would land on
                    // the end's spot or on a row below the end. Any other side uses the same rule
                    // as the end drag above, staying on the begin's spot or above its row.
                    if (handleSide == DRAG_BEGIN) {
                        boolean x1 = false;
                        if (settings.getTurnMode() == 0) {
                            float x11 = getEndX(endX, endY);
                            float x2 = lineX(x, y);
                            float y1 = getLineY(endY);
                            float y2 = getLineY(y);
                            if ((x11 == x2 && y2 == y1) || y2 > y1) {
                                x1 = true;
                            }
                        } else {
                            float x11 = getEndX(endX, endY) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                            float x2 = lineX(x, y) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                            float y1 = getLineY(endY);
                            float y2 = getLineY(y);
                            if ((x11 == x2 && y2 == y1) || y2 > y1) {
                                x1 = true;
                            }
                        }
                        if (!x1) {
                            beginX = x;
                            beginY = y;
                        }
                    } else {
                        boolean x1 = false;

                        if (settings.getTurnMode() == 0) {
                            float x11 = getEndX(x, y);
                            float x2 = lineX(beginX, beginY);
                            float y1 = getLineY(beginY);
                            float y2 = getLineY(y);
                            if ((x11 == x2 && y2 == y1) || y2 < y1) {
                                x1 = true;
                            }
                        } else {
                            float x11 = getEndX(x, y) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                            float x2 = lineX(beginX, beginY) + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                            float y1 = getLineY(beginY);
                            float y2 = getLineY(y);
                            if ((x11 == x2 && y2 == y1) || y2 < y1) {
                                x1 = true;
                            }
                        }
                        if (!x1) {
                            endX = x;
                            endY = y;
                        }
                    }
                }

            }
            // Reached for every move outside stored notes, including offset -1; handle() skips its
            // work for -1.
            handle(event, offset, currentFavorite, wordSpacing);

        }
        return true;
    }

    /**
     * Writes a drag into the range and refreshes the magnifier. x1 becomes the dragged handle's
     * screen x: the begin's line x, or for the end the smaller of its line x and the right text
     * edge, both shifted by shadow left minus word spacing in turn mode 1. The frame is placed
     * above or below the finger, and on a valid move the offsets are recomputed from the stored
     * screen ends.
     */
    private void handle(MotionEvent event, long offset, ReadPosition currentFavorite1, int wordSpacing) {
        int x1 = (int) event.getX();
        switch (handleSide) {
            case DRAG_BEGIN:
                if (callback.isVertical()) {
                    x1 = (int) lineX(beginX, beginY);
                    if (settings.getTurnMode() == 1) {
                        x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                    }
                } else {
                    x1 = (int) lineX(beginX, beginY);
                    if (settings.getTurnMode() == 1) {
                        x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                    }
                }
                break;

            case DRAG_END:
                // the end handle never goes past the right text edge
                x1 = callback.getWidth() + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing
                        - TextDraw.rightMargin;
                if (callback.isVertical()) {
                    int x2 = (int) getEndX(endX, endY);
                    if (settings.getTurnMode() == 1) {
                        x2 = x2 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                    }
                    if (x2 <= x1) {
                        x1 = x2;
                    }
                } else {
                    int x2 = (int) getEndX(endX, endY);
                    if (settings.getTurnMode() == 1) {
                        x2 = x2 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - wordSpacing;
                    }
                    if (x2 <= x1) {
                        x1 = x2;
                    }
                }
                break;

            default:
                break;
        }
        if (offset != -1) {
            try {
                // validMove is true only when the offset is a valid move for the dragged side: begin not
                // past the end and not on the start, end not before the start and not on the end.
                boolean validMove = !(handleSide == DRAG_BEGIN && (offset > currentFavorite1.getTimestamp() || offset == currentFavorite1.getOffset()))
                        && !(handleSide == DRAG_END && (offset < currentFavorite1.getOffset() || offset == currentFavorite1.getTimestamp()));
                zoomBitmap = getMagnifierDrawable().getBitmap();
                zoomView.setZoomBitmap(zoomBitmap);
                magnifierBelow = true;

                int captureTop = (int) getLineY(handleSide == DRAG_BEGIN ? beginY : endY) + getTopOffset();
                int y1 = (int) (event.getY() - zoomBitmap.getHeight() - zoomTopOffset);
                if (y1 < 0) {
                    y1 = (int) (event.getY() + zoomBottomOffset);
                    zoomBitmap = getMagnifierUpDrawable().getBitmap();
                    zoomView.setZoomBitmap(zoomBitmap);

                    magnifierBelow = false;
                }
                zoomView.setMagnifierDown(magnifierBelow);
                // An invalid move only moves the popup vertically; its x keeps its previous value.
                if (validMove) {
                    popupPosition.set(x1 - zoomBitmap.getWidth() / 2, y1);
                } else {
                    popupPosition.set(popupPosition.x, y1);
                }

                if (validMove) {
                    // The new ends come from the stored screen points: the character under the
                    // begin point and the position after the end point. When the two agree, the
                    // next position is taken; a -1 for that next position keeps the first result.
                    long afterBeganX = getCharOffset(beginX, endX, beginY, endY);
                    long afterEndX = getOffsetAtY(beginX, endX, beginY, endY, false);
                    if (afterBeganX == afterEndX) {
                        long a1 = getOffsetAtY(beginX, endX, beginY, endY, true);
                        if (a1 != -1) {
                            afterEndX = a1;
                        }
                    }
                    // A range covering or reaching into a stored note is not written, and the
                    // popup is not updated for this move.
                    if (overlapsRange(afterBeganX, afterEndX)) {
                        return;
                    }
                    // Only the dragged end is written, and only if the start stays below the end.
                    if (handleSide == DRAG_BEGIN && afterBeganX != -1 && afterBeganX < currentFavorite1.getTimestamp()) {
                        currentFavorite1.setOffset(afterBeganX);
                    } else if (handleSide == DRAG_END && afterEndX != -1 && afterEndX > currentFavorite1.getOffset()) {
                        currentFavorite1.setTimestamp(afterEndX);
                    }
                    currentFavorite1.setPercent(settings.getNoteColor());
                    ApplicationInit.setCurrentFavorite(currentFavorite1);
                    callback.onSelectionChanged();

                    View mLabel = callback.getView();
                    ((View) mLabel.getParent()).setDrawingCacheEnabled(true);
                    ((View) mLabel.getParent()).buildDrawingCache(true);
                    Bitmap drawingCache = ((View) mLabel.getParent()).getDrawingCache(true);

                    if (drawingCache == null) {
                        disableDrawingCacheUse();

                        ((View) mLabel.getParent()).buildDrawingCache(true);
                        drawingCache = ((View) mLabel.getParent()).getDrawingCache(true);
                    }

                    if (drawingCache != null) {
                        int lineHeight = callback.getLineHeight();
                        int gap = callback.getLineSpacing();
                        captureTop = captureTop < 0 ? 0 : captureTop;
                        captureTop = captureTop - gap / 2;

                        final int capturedVerticalMargin = 25;
                        final int capturedHorizontalMargin = 10;
                        int capturedHeight = lineHeight + gap * 2;
                        float mag = (float) (zoomBitmap.getHeight() - AppUtils.dipToPx(capturedVerticalMargin)) / capturedHeight;
                        int capturedWidth = (int) ((zoomBitmap.getWidth() - AppUtils.dipToPx(capturedHorizontalMargin)) / mag);

                        // Same centring as in onSelectionTouch: pos1 columns fit across the crop
                        // and pos2 is the handle's column. In turn mode 1, the shadow left is
                        // added after the clamp to 0.
                        int pos1 = capturedWidth / (lineHeight + wordSpacing);
                        int pos2 = (x1 - TextDraw.leftMargin)
                                / (lineHeight + wordSpacing);

                        if (handleSide == DRAG_BEGIN) {
                            pos2 -= 1;
                        }
                        int sx = pos2 * (lineHeight + wordSpacing) + TextDraw.leftMargin;
                        int pos = pos1 - 1;
                        sx = sx - (lineHeight + wordSpacing) * (pos / 2);
                        if (sx < 0) {
                            sx = 0;
                        }
                        if (settings.getTurnMode() == 1) {
                            sx = sx + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left;
                        }
                        if (sx + capturedWidth > drawingCache.getWidth()) {
                            while (sx + capturedWidth > drawingCache.getWidth()) sx--;
                        }

                        if (captureTop + capturedHeight > drawingCache.getHeight()) {
                            captureTop = drawingCache.getHeight() - capturedHeight;
                        }

                        contentBitmap = Bitmap.createBitmap(drawingCache, sx, captureTop < 0 ? 0 : captureTop, capturedWidth, capturedHeight);

                        scaleMatrix.reset();
                        scaleMatrix.postScale(mag, mag);
                        contentBitmap = Bitmap.createBitmap(contentBitmap, 0, 0,
                                capturedWidth, capturedHeight, scaleMatrix, true);
                        zoomView.setContentBitmap(contentBitmap);
                    }

                }

                // Re-show a popup that is meant to be visible but is not showing, then move it to
                // popupPosition relative to the panel view; the -1 arguments keep its size.
                if (popupVisible && !magnifierPopup.isShowing()) {
                    showMagnifierTask.run();
                }
                magnifierPopup.update(callback.getView().getLeft()
                                + popupPosition.x,
                        callback.getView().getTop()
                                + popupPosition.y, -1,
                        -1);

                if (magnifierPopup.isShowing()) {
                    zoomView.invalidate();
                }
            } catch (Exception e) {
                // Failures in cropping or popup updates are logged; by then the range may already
                // have been written.
                Logger2.error(e);
            }
        }
    }

    /**
     * Paints the current range row by row, from the begin row to the end row. The first row starts
     * at the begin handle's x; later rows start at the row's left edge when it is positive, else
     * at the left padding. Each row ends one line height past its right edge, or at the view width
     * less word spacing and right padding when that edge is not positive, and at the end handle's
     * x on the last row. Rows whose TextLine is marked selected are not drawn and advance by that
     * line's offset. The drawn rectangles then place the handle icons.
     */
    protected void drawHighlights(Canvas canvas) {
        // Draw highlighter for reading text
        float x1 = lineX(beginX, beginY);
        float y1 = getLineY(beginY);
        float x2 = getEndX(endX, endY);
        float y2 = getLineY(endY);
        Paint pPaint = new Paint();
        pPaint.setColor(ApplicationInit.getHighlightColors()[settings
                .getNoteColor()]);
        pPaint.setAlpha(150);
        Paint.FontMetrics fontMetrics = callback.getPaint().getFontMetrics();
        // Vertical shift of each rectangle: half the gap between the font height and the line
        // height. Example: font bottom minus top of 50 and line height 40 give 5.
        float line = (fontMetrics.bottom - fontMetrics.top - callback.getLineHeight()) / 2.0F;
        // Row height for the rectangles; the spacing is halved in int arithmetic first, so a
        // spacing of 15 adds 7.
        float h = callback.getLineHeight() + callback.getLineSpacing()
                / 2;
        float right = callback.getWidth() - TextDraw.rightMargin;

        ArrayList<RectF> rects = new ArrayList<RectF>();
        com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLine endLine = null;
        // The step is the line's offset when the previous row's line was selected, otherwise
        // getLineGap().
        for (float i = y1; i <= y2; i += endLine != null && endLine.selected ?
                endLine.offset : callback.getLineGap()) {
            float lineX = getLineWidth(getTopOffset() + i);
            boolean isBreakAt = isBreakAt(getTopOffset() + i);
            float lineY = getTopOffset() + i;
            float t = callback.getScroll();

            float lineY2;
            if (t > 0) {
                lineY2 = getLineY(lineY) + t;
            } else {
                lineY2 = t - getLineY(lineY);
            }
            float x3 = 0;
            if (i > y1) {
                x3 = getLineEnd(getTopOffset() + i);
            }
            float x4;
            if (lineX > 0) {
                x4 = callback.getLineHeight() + lineX;
            } else {
                x4 = callback.getWidth() - callback.getWordSpacing() - TextDraw.rightMargin;
            }
            // Last-row test: when the next row's start, plus paragraph spacing after a paragraph
            // end, lies past the end row, the rectangle stops at the end handle's x.
            if ((isBreakAt ? settings.getParagraphSpacing() + i : i) + callback.getLineGap() > y2) {
                x4 = x2;
            }
            RectF getLinePoint2 = null;
            int width = callback.getWidth();
            int height = callback.getHeight();
            // A row that ends one getWordSpacing() short of the right text edge is stretched to the
            // edge.
            if (callback.getWordSpacing() + x4 == width - TextDraw.rightMargin) {
                x4 = width - TextDraw.rightMargin;
            }
            float top = i + getTopOffset();
            // The TextLine at this row decides both the row height and whether the row is drawn.
            endLine = callback.getLineAt(t - top);
            float bottom = top + (endLine != null && endLine.selected ? endLine.offset : h);
            // Clip to the text band, so rows partly off screen are cut and rows wholly off screen
            // are not drawn.
            if (top < getTopOffset()) {
                top = getTopOffset();
            }
            if (bottom > getTopOffset() + height) {
                bottom = getTopOffset() + height;
            }
            if (endLine == null || !endLine.selected) {
                if (bottom >= getTopOffset() && top <= height + getTopOffset()) {

                    if (x3 > 0) {
                        getLinePoint2 = new RectF(x3, top + line, x4,
                                bottom + line);
                        canvas.drawRect(x3, top + line, x4, bottom
                                + line, pPaint);
                    } else {
                        getLinePoint2 = new RectF(x1, top + line, x4,
                                bottom + line);
                        canvas.drawRect(x1, top + line, x4, bottom
                                + line, pPaint);
                    }
                }
            }
            if (getLinePoint2 != null) {
                rects.add(getLinePoint2);
            }
            // After the first row every row starts at the left padding, less getWordSpacing() when
            // the padding is larger.
            x1 = TextDraw.leftMargin;
            if (x1 > callback.getWordSpacing()) {
                x1 -= callback.getWordSpacing();
            }
            // Paragraph ends and selected lines add paragraph spacing before the next row.
            if (isBreakAt || endLine != null && endLine.selected) {
                i += settings.getParagraphSpacing();
            }
        }
        if (rects != null && rects.size() > 0) {
            drawNoteHandles(rects, canvas);
        }
    }

    /**
     * Draws the current range from rectangles that the page stack computes for the page at
     * getRaw(2) and the given offset. The rectangles are moved in place by offsetByShadow of the
     * shadow left and by the shadow top before drawing. This paint has no alpha set, unlike
     * drawHighlights.
     */
    protected void drawNotes(Canvas canvas, int offset) {
        ArrayList<RectF> rectFList =
                callback.getPageStack().computeFavoriteRects(
                        callback.getPages().getRaw(2),
                        ApplicationInit.getCurrentFavorite(),
                        offset
                );
        if (rectFList != null && rectFList.size() != 0) {
            Paint pPaint = new Paint();
            pPaint
                    .setColor(ApplicationInit.getHighlightColors()[settings
                            .getNoteColor()]);
            Rect pageShadow = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
            int left = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(pageShadow.left);
            int top = pageShadow.top;
            for (RectF rect : rectFList) {
                rect.left += left;
                rect.right += left;
                rect.top += top;
                rect.bottom += top;
                canvas.drawRect(rect, pPaint);
            }
            drawNoteHandles(rectFList, canvas);
        }
    }

    /**
     * Maps a screen point to the x where a begin handle sits on that row. In turn mode 0, the row
     * top is combined with getScroll() and resolved by getPositionAt to a page and an offset; an
     * empty page falls back to the one before it. The line index is clamped into the page, and the
     * char offset is turned into a column for page.getLineY. With no pages, or no page at that
     * index, x is returned unchanged.
     */
    protected float lineX(float x, float y) {
        BookCoverCache<PageLayout> pages = callback.getPages();
        float x1 = x;
        if (pages != null) {
            int b = settings.getTurnMode();

            if (b == 0) {
                float y1 = callback.getScroll();
                // Example: scroll -500 and row top 120 give -620; scroll 300 gives 420.
                if (y1 > 0) {
                    y1 = y1 + getLineY(y);
                } else {
                    y1 = y1 - getLineY(y);
                }
                PageOffset pageOffset = callback.getPositionAt(y1, false);
                int pageIndex = pageOffset.index;
                PageLayout page = pages.get(pageIndex);
                if (pageIndex <= pages.size() && page != null) {
                    if (page.getLines().size() == 0 && pageIndex != 0) {
                        page = pages.get(pageIndex - 1);
                    }

                    PagePosition position = page.findPosition(pageOffset.offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    int line = position.paragraphIndex;
                    if (line < 0) {
                        line = 0;
                    }

                    if (line >= page.getLines().size()) {
                        line = page.getLines()
                                .size() - 1;
                    }
                    int col = page.getLines().get(line).toColumn(position.charOffset);
                    x1 = page.getLineY(line, col, x);
                }

            } else {
                y = y - getTopOffset();
                PageLayout layout = pages.getRaw(2);
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(), callback.getLineGap());
                int line = 0;
                if (position.paragraphIndex >= 0) {
                    line = position.paragraphIndex;
                }
                if (line >= layout.getLines()
                        .size()) {
                    line = layout.getLines()
                            .size() - 1;
                }
                int col = layout.getLines().get(line).toColumn(position.charOffset);
                x1 = layout.getLineY(line, col, x);
            }
        }
        return x1;
    }

    /**
     * Places the note_begin and note_end image views of the TextViewerActivity, so
     * callback.getContext() must be that activity. Both are one rectangle height plus 25 dp tall.
     * The begin view starts 25 dp above the first rectangle and is centred on its left edge; the
     * end view starts at the last rectangle's top and is centred on its right edge. Example: first
     * rectangle top 300, with 25 dp as 50 px, gives topMargin 250.
     */
    private void drawNoteHandles(ArrayList<RectF> rects, Canvas canvas) {
        // begin, end Note
        if (canvas == null || rects == null || rects.size() == 0) {
            return;
        }
        ImageView noteBeginZoom = (ImageView) ((TextViewerActivity) callback.getContext()).findViewById(R.id.note_begin);
        ImageView noteEndZoom = (ImageView) ((TextViewerActivity) callback.getContext()).findViewById(R.id.note_end);
        int height = (int) (rects.get(0).height() + AppUtils.dipToPx(25.0F));
        if (noteBeginZoom != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noteBeginZoom.getLayoutParams();
            params.height = height;
            params.topMargin = (int) rects.get(0).top - AppUtils.dipToPx(25.0F);
            params.leftMargin = (int) rects.get(0).left - noteBeginZoom.getWidth() / 2;
            noteBeginZoom.setLayoutParams(params);
            noteBeginZoom.setVisibility(View.VISIBLE);

            noteBeginZoom.bringToFront();

        }
        if (noteEndZoom != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noteEndZoom.getLayoutParams();
            params.height = height;
            params.topMargin = (int) rects.get(rects.size() - 1).top;
            params.leftMargin = (int) rects.get(rects.size() - 1).right - noteEndZoom.getWidth() / 2;
            noteEndZoom.setLayoutParams(params);
            noteEndZoom.setVisibility(View.VISIBLE);

            noteEndZoom.bringToFront();

        }

    }

    /**
     * Like lineX, but returns the end handle's x through getLineYForColumn with the line height.
     * In turn mode 0, the paragraph index from findPosition is used without clamping.
     */
    private float getEndX(float x, float y) {
        BookCoverCache<PageLayout> pages = callback.getPages();
        float x1 = x;
        if (pages != null) {
            int b = settings
                    .getTurnMode();
            if (b == 0) {
                float y1 = callback.getScroll();
                if (y1 > 0) {
                    y1 = y1 + getLineY(y);
                } else {
                    y1 = y1 - getLineY(y);
                }
                PageOffset pageOffset = callback.getPositionAt(
                        y1, false);
                PageLayout page = pages
                        .get(pageOffset.index);
                if (pageOffset.index <= pages.size() && page != null) {
                    if (page.getLines()
                            .size() == 0 && pageOffset.index != 0) {
                        page = pages.get(pageOffset.index - 1);
                    }

                    PagePosition position = page.findPosition(pageOffset.offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    int c = page.getLines().get(position.paragraphIndex).toColumn
                            (position.charOffset);
                    x1 = page.getLineYForColumn(position.paragraphIndex, c, x, callback.getLineHeight());

                }

            } else {
                y = y - getTopOffset();
                PageLayout layout = pages.getRaw(
                        2);
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(), callback.getLineGap());
                int line = position.paragraphIndex < 0 ? 0 : position.paragraphIndex;

                if (line >= layout.getLines()
                        .size()) {
                    line = layout.getLines()
                            .size() - 1;
                }
                int c = layout.getLines().get(line).toColumn(position.charOffset);
                x1 = layout.getLineYForColumn(line, c, x, callback.getLineHeight());
            }
        }
        return x1;
    }

    /**
     * Hit box around the begin icon, starting 25 dp left of the handle x. It runs from 25 dp above
     * the icon top (the row top less the icon height) down to icon height, tail height and 25 dp
     * below the icon top. Example: row top 300, icon 40, tail 20, 25 dp as 50 px: y from 210 to
     * 370. Returns false until the icon exists.
     */
    private boolean hitBeginHandle(float x, float y) {
        if (TextLine.getNoteBeginIcon() == null)
            return false;
        RectF getLinePoint2 = null;
        if (callback.isVertical()) {
            float x1 = lineX(beginX, beginY);
            if (settings.getTurnMode() == 1) {
                x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - callback.getWordSpacing();
            }
            float x3 = x1 - AppUtils.dipToPixelFloat(25.0F);
            float x4 = TextLine.getNoteBeginIcon().getWidth() + x3 + AppUtils.dipToPixelFloat(25.0F);
            float y1 = getLineY(beginY) - TextLine.getNoteBeginIcon().getHeight();
            float y2 = TextLine.getNoteBeginIcon().getHeight() + y1 + TextLine.getNoteBeginTail().getHeight() + AppUtils
                    .dipToPixelFloat(25.0F);
            y1 -= AppUtils.dipToPixelFloat(25.0F);

            getLinePoint2 = new RectF(x3, y1, x4, y2);
            if (getLinePoint2.contains(x, y)) {
                return true;
            }
        } else {
            float x1 = lineX(beginX, beginY);
            if (settings.getTurnMode() == 1) {
                x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - callback.getWordSpacing();
            }
            float x2 = TextLine.getNoteBeginIcon().getWidth() + x1 + AppUtils.dipToPixelFloat(25.0F);
            float x3 = x1 - AppUtils.dipToPixelFloat(25.0F);
            float y1 = getLineY(beginY) - TextLine.getNoteBeginIcon().getHeight();
            float y2 = TextLine.getNoteBeginIcon().getHeight() + y1 + TextLine.getNoteBeginTail().getHeight() + AppUtils
                    .dipToPixelFloat(25.0F);
            y1 -= AppUtils.dipToPixelFloat(25.0F);
            getLinePoint2 = new RectF(x3, y1, x2, y2);

            if (getLinePoint2.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * End icon hit box: it starts 25 dp left of the end handle's x and 25 dp above the end row top
     * plus getTopOffset(), and reaches icon, tail and 25 dp further down.
     */
    private boolean hitEndHandle(float x, float y) {
        if (TextLine.getNoteEndIcon() == null)
            return false;
        RectF getLinePoint2 = null;
        if (callback.isVertical()) {
            float x1 = getEndX(endX, endY);
            if (settings.getTurnMode() == 1) {
                x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - callback.getWordSpacing();
            }
            float x2 = TextLine.getNoteEndIcon().getHeight() + x1 + AppUtils.dipToPixelFloat(25.0F);
            float x3 = x1 - AppUtils.dipToPixelFloat(25.0F);
            float y1 = getLineY(endY) + getTopOffset();
            float y2 = TextLine.getNoteBeginIcon().getHeight() + y1 + TextLine.getNoteBeginTail().getHeight() + AppUtils
                    .dipToPixelFloat(25.0F);
            y1 -= AppUtils.dipToPixelFloat(25.0F);
            getLinePoint2 = new RectF(x3, y1, x2, y2);
            if (getLinePoint2.contains(x, y)) {
                return true;
            }
        } else {
            float x1 = getEndX(endX, endY);
            if (settings.getTurnMode() == 1) {
                x1 = x1 + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - callback.getWordSpacing();
            }
            float x2 = TextLine.getNoteBeginIcon().getWidth() + x1 + AppUtils.dipToPixelFloat(25.0F);
            float x3 = x1 - AppUtils.dipToPixelFloat(25.0F);
            float y1 = getLineY(endY) + getTopOffset();
            float y2 = TextLine.getNoteEndTail().getHeight() + y1 + TextLine.getNoteBeginIcon().getHeight() + AppUtils
                    .dipToPixelFloat(25.0F);
            y1 -= AppUtils.dipToPixelFloat(25.0F);
            getLinePoint2 = new RectF(x3, y1, x2, y2);

            if (getLinePoint2.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public float getEndY() {
        return endY;
    }

    public float getBeginY() {
        return beginY;
    }

    /**
     * Snaps a screen y to the top of its text row in screen coordinates, returning 0 when no line
     * is found there or the line is marked selected. In turn mode 0, an out-of-range page index or
     * an empty page also gives 0; otherwise the row's offset in its page is shifted by the scroll
     * and the earlier pages. In turn mode 1, the row comes from the layout at getRaw(2). In both
     * modes y steps up a pixel at a time while the row would overflow the page height.
     */
    public float getLineY(float y) {
        com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLine line = null;
        if (settings.getTurnMode() == 0) {
            line = callback.getLineAt(callback
                    .getScroll() - y);
        } else {
            line = callback.getLineAt(y);
        }
        float y1 = 0;

        if (line != null && !line.selected) {
            y = y - getTopOffset();
            if (y > callback.getPageHeight()) {
                // A y past the page is pulled back to half a gap above its bottom.
                y = callback.getPageHeight() - callback.getLineGap() / 2.0F;
            }
            BookCoverCache<PageLayout> pages = callback.getPages();
            int h = callback.getPageHeight();
            int lineHeight = callback.getLineHeight();
            int gap = callback.getLineSpacing();

            if (settings.getTurnMode() == 0) {
                PageOffset pageOffset = callback.getPositionAt(
                        callback.getScroll() - y, false);
                int index = pageOffset.index;
                if (index >= 0 && index < pages.size()
                        && pages.get(index) != null) {
                    if (pages.get(index).getLines()
                            .size() == 0) {
                        y1 = 0;
                    } else {
                        PagePosition position = (pages
                                .get(index).findPosition(
                                        pageOffset.offset,
                                        settings.getParagraphSpacing(),
                                        callback.getLineGap()));
                        // The page's line offset is shifted by the scroll and the heights of the
                        // pages before it.
                        float pageTop = callback.getScroll()
                                + callback.sumPageHeight(index);
                        // Example: yOffset 40, scroll -200 and earlier pages 1800 high give 1640.
                        y1 = position.yOffset + pageTop;
                        // step upwards until the line fits on the page
                        while (y1 + lineHeight > h) {
                            y -= 1;
                            if (y < 0) {
                                y1 = 0;
                                continue;
                            }
                            y1 = getLineY(y);
                        }
                    }
                }

            } else {
                PageLayout layout = pages.getRaw(2);
                // When the layout is taller than the page, y is capped near its last row before
                // the lookup.
                if (layout.getEndY() > h) {
                    if (y > layout.getEndY() - lineHeight + gap) {
                        y = layout.getEndY() - lineHeight + gap;
                    }
                }
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(),
                        lineHeight + gap);
                y1 = position.yOffset;
                while (y1 + lineHeight > h) {
                    y -= 1;
                    position = layout.findPosition(y, settings.getParagraphSpacing(),
                            lineHeight + gap);
                    // Once stepping up, a layout whose start lies more than a line height down
                    // adds that start to the row offset.
                    if (layout.getStartY() > lineHeight) {
                        y1 = layout.getStartY() + position.yOffset;
                    } else {
                        y1 = position.yOffset;
                    }
                }
            }
        }
        return y1;
    }

    /**
     * Returns the text position just after the character at (x2, y2): the char index plus 1, plus
     * 1 more with after. Turn mode 1 goes to getOffsetAtYStrict. Turn mode 0 with no pages gives
     * -1, and a page with no lines falls back to the previous page.
     */
    public long getOffsetAtY(float x1, float x2, float y1, float y2, boolean after) {
        long offset = -1;

        if (settings.getTurnMode() == 1) {
            offset = getOffsetAtYStrict(x1, x2, y1 - getTopOffset(), y2 - getTopOffset(), after);
        } else {
            BookCoverCache<PageLayout> pages = callback.getPages();
            if (pages != null && pages.size() != 0) {
                y2 = y2 - getTopOffset();
                if (y2 > callback.getPageHeight()) {
                    y2 = callback.getPageHeight() - callback.getLineGap() / 2.0F;
                }
                PageOffset pageOffset = callback.getPositionAt(
                        callback.getScroll() - y2, true);
                int index = pageOffset.index;
                if (pages.get(index).getLines().size() == 0) {
                    index -= 1;
                }
                PagePosition position = pages.get(index).
                        findPosition(pageOffset.offset, settings.getParagraphSpacing(), callback.getLineGap());
                int line = position.paragraphIndex;
                int c = pages.get(index).getLines().get(position.paragraphIndex).toColumn
                        (position.charOffset);
                int col = pages.get(index).getCharIndex(line, c, x2) + 1;
                if (after) {
                    col += 1;
                }
                offset = pages.get(index).getLineOffset(line, col, true);
                // A result below -1 is compared with the reader's current position: if their
                // magnitudes are within 4 of each other, the current position is returned instead;
                // otherwise the negative value is returned. Example: -1005 with position 1002
                // differs by 3, so 1002.
                if (offset < -1) {
                    long cp;
                    try {
                        cp = callback.getCurrentPosition();
                    } catch (Exception e) {
                        Logger2.error(e);
                        cp = 0;
                    }
                    if (cp > 0 && Math.abs(Math.abs(offset) - cp) <= 4) {
                        return cp;
                    }
                }
            } else {
                return -1;
            }
        }
        return offset;
    }

    /**
     * Turn-mode-1 form of getOffsetAtY on the layout at getRaw(2), given y less getTopOffset(). It
     * gives -1 without pages or a layout, or when y2 lies past the layout's end. A row overflowing
     * the page makes y2 step up a pixel until it fits.
     */
    public long getOffsetAtYStrict(float x1, float x2, float y1, float y2,
                                   boolean after) {
        long offset = -1;
        BookCoverCache<PageLayout> pages = callback.getPages();
        if (pages == null) {
            return -1;
        }
        PageLayout layout = pages.getRaw(2);
        if (layout == null) {
            return -1;
        }
        if (y2 > layout.getEndY()) {
            return -1;
        }
        PagePosition position = layout.findPosition(y2, settings.getParagraphSpacing(),
                callback.getLineHeight()
                        + callback.getLineSpacing());
        int y = (int) position.yOffset;
        while (y + callback.getLineHeight() > callback.getPageHeight()) {
            PageLayout current = pages.getRaw(2);
            y2 -= 1;
            position = current.findPosition(y2, settings
                    .getParagraphSpacing(), callback.getLineGap());
            y = (int) position.yOffset;
        }
        int line = position.paragraphIndex;
        if (line < 0) {
            line = 0;
        }
        if (line >= layout.getLines()
                .size()) {
            line = layout.getLines()
                    .size() - 1;
        }
        int c = layout.getLines().get(line).toColumn(position.charOffset);
        int col = layout.getCharIndex(line, c, x2) + 1;
        if (after) {
            col += 1;
        }
        offset = layout.getLineOffset(line, col, true);
        if (offset < -1) {
            long cp;
            try {
                cp = callback.getCurrentPosition();
            } catch (Exception e) {
                Logger2.error(e);
                cp = 0;
            }
            if (cp > 0 && Math.abs(Math.abs(offset) - cp) <= 4) {
                return cp;
            }
        }
        return offset;
    }

    /**
     * Reports whether stretching the current range to the touched character would reach over a
     * stored note. That holds for a touch before a note's end while the range starts after it, a
     * touch after a note while the range ends before it, or the range plus the touch enclosing the
     * note from either side. Example: note 200..220, range 230..250, touch at 190 gives true.
     */
    private boolean isInSelection(float x, float y) {
        ReadPosition currentFavorite = ApplicationInit.getCurrentFavorite();
        if (currentFavorite == null) {
            return false;
        }
        long offset = getCharOffset(x, x, y, y);
        long offset1 = currentFavorite.getOffset(), offset2 = currentFavorite.getTimestamp();
        // a touch on no character (-1: a blank, between rows) has no offset to stretch to
        if (offset != -1 && ApplicationInit.getFavorites() != null && ApplicationInit.getFavorites().size() > 0) {
            for (ReadPosition pos : ApplicationInit.getFavorites()) {
                if ((offset < pos.getTimestamp() && offset1 > pos.getTimestamp())
                        || (offset > pos.getTimestamp() && offset2 < pos.getOffset())
                        || (offset <= pos.getOffset() && offset2 >= pos.getTimestamp())
                        || (offset1 <= pos.getOffset() && offset >= pos.getTimestamp())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For the begin side, a stored note's start counts but its end does not; for the end side, the
     * end counts but the start does not. Example with note 100..120: a begin at 120 or an end at
     * 100 is allowed, so ranges may touch a note.
     */
    private boolean isInsideRange(long offset, int side) {
        if (side == DRAG_BEGIN) {
            if (ApplicationInit.getFavorites() != null && ApplicationInit.getFavorites().size() > 0) {
                for (ReadPosition pos : ApplicationInit.getFavorites()) {
                    if (offset < pos.getTimestamp() && offset >= pos.getOffset()) {
                        return true;
                    }
                }
            }
        } else {
            if (ApplicationInit.getFavorites() != null && ApplicationInit.getFavorites().size() > 0) {
                for (ReadPosition pos : ApplicationInit.getFavorites()) {
                    if (offset > pos.getOffset() && offset <= pos.getTimestamp()) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * True when begin..end covers a non-empty stored note, or begin falls in a note's [start,
     * end), or end falls in its (start, end]. An empty note can only match through the last two
     * tests, which it cannot meet, so empty notes never block.
     */
    private boolean overlapsRange(long begin, long end) {
        if (ApplicationInit.getFavorites() != null && ApplicationInit.getFavorites().size() > 0) {
            for (ReadPosition pos : ApplicationInit.getFavorites()) {
                if (pos.getOffset() != pos.getTimestamp()
                        && begin <= pos.getOffset() && end >= pos.getTimestamp()) {
                    return true;
                }
                if (begin >= pos.getOffset() && begin < pos.getTimestamp()) {
                    return true;
                }
                if (end > pos.getOffset() && end <= pos.getTimestamp()) {
                    return true;
                }
            }
        }

        return false;
    }

    public void clearNote() {
        ApplicationInit.setCurrentFavorite((ReadPosition) null);
        updateNoteHandles();
    }

    /**
     * Hides both handle views. The cast requires the context to be a TextViewerActivity, and a
     * missing view is skipped.
     */
    private void updateNoteHandles() {
        ImageView noteBeginZoom = (ImageView) ((TextViewerActivity) callback.getContext()).findViewById(R.id.note_begin);
        ImageView endImageView = (ImageView) ((TextViewerActivity) callback.getContext()).findViewById(R.id.note_end);
        if (noteBeginZoom != null) {
            noteBeginZoom.setVisibility(View.GONE);
        }
        if (endImageView != null) {
            endImageView.setVisibility(View.GONE);
        }
    }

    final int getTopOffset() {
        // Turn mode 1 uses a 0 top offset; every other mode reserves TextDraw.headerHeight above the
        // text.
        return settings.getTurnMode() == 1 ? 0 : TextDraw.headerHeight;
    }

    /**
     * Returns the offset of the character under (x1, y1). Turn mode 1 uses the strict form; turn
     * mode 0 with no pages returns 0, unlike getOffsetAtY's -1. The scroll is combined with y1
     * less the top offset, with the sign following the scroll: scroll -300, y1 180 and top 60 give
     * -420. A result below -1 is made positive, so -1005 becomes 1005.
     */
    public long getCharOffset(float x1, float x2, float y1, float y2) {
        long offset = -1;
        if (settings.getTurnMode() == 1) {
            offset = getCharOffsetStrict(x1, x2, y1 - getTopOffset(), y2 - getTopOffset());
        } else {
            BookCoverCache<PageLayout> pages = callback.getPages();
            if (pages != null && pages.size() != 0) {
                float y = callback.getScroll();
                if (y <= 0) {
                    y = y - y1 + getTopOffset();
                } else {
                    y = y + y1 - getTopOffset();
                }
                PageOffset pageOffset = callback.getPositionAt(
                        y, false);
                int pageIndex = pageOffset.index;
                PageLayout page = pages.get(pageIndex);
                if (pageOffset.index <= pages.size() && page != null) {
                    if (page.getLines().size() == 0 && pageOffset.index != 0) {
                        page = pages.get(pageOffset.index - 1);
                    }
                    PagePosition position = page.findPosition(pageOffset.offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    int line = position.paragraphIndex;
                    int col = page.getLines().get(position.paragraphIndex).toColumn
                            (position.charOffset);
                    int index = page.getCharIndex(line, col, x1);
                    offset = page.getLineOffset(line, index, false);
                    if (offset < -1) {
                        offset = Math.abs(offset);
                    }
                }

            } else {
                return 0;
            }
        }
        return offset;
    }

    /**
     * Returns -1 without pages or a layout, when y1 is above the layout start or y2 below its end,
     * when no character lies at x1, or when that character is blank or drawn outside the page
     * width. Otherwise it returns the character's offset, with negatives below -1 made positive.
     */
    public long getCharOffsetStrict(float x1, float x2, float y1, float y2) {
        BookCoverCache<PageLayout> pages = callback.getPages();
        if (pages == null) {
            return -1;
        }
        PageLayout layout = pages.getRaw(2);
        if (layout == null) {
            return -1;
        }
        if (y1 < layout.getStartY()) {
            return -1;
        }
        if (y2 > layout.getEndY()) {
            return -1;
        }

        PagePosition position = layout.findPosition(y1, settings.getParagraphSpacing(),
                callback.getLineHeight() + callback.getLineSpacing());
        int line = position.paragraphIndex;

        if (line < 0) {
            line = 0;
        }
        if (line >= layout.getLines()
                .size()) {
            line = layout.getLines()
                    .size() - 1;
        }
        int col = layout.getLines().get(line).toColumn(position.charOffset);
        int index = layout.getCharIndex(line, col, x1);
        if (index == -1) {
            return -1;
        }
        if (!isGlyphVisible(line, index, layout)) {
            return -1;
        }
        long offset = layout.getLineOffset(line, index, false);
        if (offset < -1) {
            offset = Math.abs(offset);
        }
        return offset;
    }

    /**
     * Looks up the character's drawn x in the renderer's positions, two floats per character,
     * counted from the first line's start index. Example: lines of 30 and 28 characters, the first
     * starting at 5, and index 3 on the third line give pos 25 + 28 = 53 and cursor (53 + 3) * 2 =
     * 112. Blanks, out-of-range cursors and an x outside (0, page width) count as not visible.
     */
    private boolean isGlyphVisible(int line, int index, PageLayout layout) {
        LinkedList<TextLine> lineList = layout.getLines();
        char c = lineList.get(line).getText().charAt(index);
        if (isWhitespace(c)) {
            return false;
        }

        int pos = 0;
        for (int i = 0; i < line; ++i) {
            pos += lineList.get(i).getText().length();
            if (i == 0) {
                pos -= lineList.get(0).getStartIndex();
            }
        }

        float[] pts = layout.getRenderer().getTextPositions();
        int cursor = (pos + index) * 2;
        if (cursor < 0 || cursor >= pts.length) {
            return false;
        }
        return pts[cursor] > 0 && pts[cursor] < layout.getPageWidth();
    }

    protected final boolean isWhitespace(char c) {
        return c == 160 || c == ' ' || c == '\t' || (c >= 8194 && c <= 8205) || c == 12288
                || c == 8239;
    }

    /**
     * Reports whether the row at screen y ends a paragraph, using the TextLine's isParagraphEnd at
     * the resolved char offset. It is false without pages or, in turn mode 0, without a page at
     * that index. drawHighlights adds paragraph spacing after such rows.
     */
    private boolean isBreakAt(float y) {
        BookCoverCache<PageLayout> pages = callback.getPages();
        boolean isBreak = false;
        if (pages != null) {
            int b = settings
                    .getTurnMode();
            if (b == 0) {
                float y2 = callback.getScroll();
                if (y2 > 0) {
                    y2 = y2 + getLineY(y);
                } else {
                    y2 = y2 - getLineY(y);
                }

                PageOffset pageOffset = callback.getPositionAt(
                        y2, false);
                long offset = (long) pageOffset.offset;
                PageLayout page = pages
                        .get(pageOffset.index);
                if (pageOffset.index <= pages.size() && page != null) {
                    if (page.getLines().size() == 0 && pageOffset.index != 0) {
                        page = pages.get(pageOffset.index - 1);
                    }

                    PagePosition position = page.findPosition(offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    int line = position.paragraphIndex;
                    if (line < 0) {
                        line = 0;
                    }
                    if (line >= page.getLines()
                            .size()) {
                        line = page.getLines()
                                .size() - 1;
                    }
                    isBreak = page.getLines().get(line).isParagraphEnd(position.charOffset);
                }

            } else {
                y = y - getTopOffset();
                PageLayout layout = pages.getRaw(
                        2);
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(), callback.getLineGap());
                int line = position.paragraphIndex;
                if (line < 0) {
                    line = 0;
                }
                if (line >= layout.getLines()
                        .size()) {
                    line = layout.getLines()
                            .size() - 1;
                }
                isBreak = layout.getLines().get(line).isParagraphEnd(position.charOffset);
            }
        }
        return isBreak;
    }

    /**
     * Right edge of the row at screen y, used by drawHighlights to end a row's rectangle. It is 0
     * without pages and -1 when turn mode 0 finds no page; either non-positive value makes the
     * rectangle run to the view width less word spacing and right padding.
     */
    private float getLineWidth(float y) {
        float x1 = 0;
        BookCoverCache<PageLayout> pages = callback.getPages();
        if (pages != null) {
            int b = settings.getTurnMode();
            if (b == 0) {
                float y1 = callback.getScroll();
                if (y1 > 0) {
                    y1 = y1 + getLineY(y);
                } else {
                    y1 = y1 - getLineY(y);
                }
                PageOffset pageOffset = callback.getPositionAt(
                        y1, false);
                long offset = (long) pageOffset.offset;
                int index = pageOffset.index;
                PageLayout page = pages.get(index);
                if (pageOffset.index <= pages.size() && page != null) {
                    if (page.getLines().size() == 0 && pageOffset.index != 0) {
                        page = pages.get(pageOffset.index - 1);
                    }

                    PagePosition position = page.findPosition(offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    int line = position.paragraphIndex;
                    if (line < 0) {
                        line = 0;
                    }
                    if (line >= page.getLines()
                            .size()) {
                        line = page.getLines()
                                .size() - 1;
                    }
                    x1 = page.getLines().get(line).getRightEdge(position.charOffset);
                } else {
                    x1 = -1;
                }

            } else {
                y = y - getTopOffset();
                PageLayout layout = pages.getRaw(2);
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(), callback.getLineGap());
                int line = position.paragraphIndex;
                if (line < 0) {
                    line = 0;
                }
                if (line >= layout.getLines()
                        .size()) {
                    line = layout.getLines()
                            .size() - 1;
                }
                x1 = layout.getLines().get(line).getRightEdge(position.charOffset);
            }
        }
        return x1;
    }

    /**
     * Left edge of the row at screen y, where drawHighlights starts every row after the first. It
     * is 0 without pages and -1 with no page in turn mode 0, and both fall back to the left
     * padding. Unlike getLineWidth, the paragraph index is not clamped.
     */
    private float getLineEnd(float y) {
        float x1 = 0;
        BookCoverCache<PageLayout> pages = callback.getPages();
        if (pages != null) {
            int b = settings
                    .getTurnMode();
            if (b == 0) {
                float y1 = callback.getScroll();
                if (y1 > 0) {
                    y1 = y1 + getLineY(y);
                } else {
                    y1 = y1 - getLineY(y);
                }
                PageOffset pageOffset = callback.getPositionAt(
                        y1, false);
                long offset = (long) pageOffset.offset;
                PageLayout page = pages
                        .get(pageOffset.index);
                if (pageOffset.index <= pages.size() && page != null) {
                    if (page.getLines()
                            .size() == 0 && pageOffset.index != 0) {
                        page = pages.get(pageOffset.index - 1);
                    }

                    PagePosition position = page.findPosition(offset, settings.getParagraphSpacing(),
                            callback.getLineGap());
                    x1 = page.getLines().get(position.paragraphIndex).getLeftEdge(position.charOffset);
                } else {
                    x1 = -1;
                }

            } else {
                y = y - getTopOffset();
                PageLayout layout = pages.getRaw(
                        2);
                PagePosition position = layout.findPosition(y, settings.getParagraphSpacing(), callback.getLineGap());
                x1 = layout.getLines().get(position.paragraphIndex).getLeftEdge(position.charOffset);
            }
        }

        return x1;
    }

    /**
     * Loaded once and cached until release(); the frame's bitmap sizes the popup and the crop.
     */
    final BitmapDrawable getMagnifierDrawable()
    {
        if (magnifierDownDrawable == null)
        {
            magnifierDownDrawable = (BitmapDrawable)callback.getContext()
            .getResources().getDrawable(R.drawable.sc_magnifier_down);
        }
        return magnifierDownDrawable;
    }
    final BitmapDrawable getMagnifierUpDrawable()
    {
        if (magnifierUpDrawable == null)
        {
            magnifierUpDrawable = (BitmapDrawable)callback.getContext()
            .getResources().getDrawable(R.drawable.sc_magnifier_up);
        }
        return magnifierUpDrawable;
    }

    // turns off 32-bit drawing cache via reflection so that the cache can be built
    final void disableDrawingCacheUse() {
        // The flag is cleared on the attach info reached through the parent view. Any reflection
        // failure is only logged, and the caller's rebuild may then still give no cache, so no new
        // crop is set.
        try {
            Class<?> cls = Class.forName("android.view.View");

            View parent = (View) callback.getView().getParent();
            Field field = cls.getDeclaredField("mAttachInfo");
            field.setAccessible(true);
            Object mAttachInfo = field.get(parent);


            Class<?> cls2 = Class.forName("android.view.View$AttachInfo");
            Field field2 = cls2.getDeclaredField("mUse32BitDrawingCache");

            field2.setAccessible(true);

            field2.setBoolean(mAttachInfo, false);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
