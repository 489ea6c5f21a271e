/*
 * Drives a two-page curl animation. The touch methods record startPoint, touchPoint and a
 * direction that can be locked, and computeTurnType turns these into a turn code: 1, 2, 65, 66, or
 * 0 when no case applies. drawPages uses that code to choose which PageLayout lies underneath and
 * which is painted over it, and draws each one from a cached bitmap held in SnapshotPair. When a
 * cached bitmap is stale, it posts message 1 or 2 to a private HandlerThread, whose TurnHandler
 * calls renderFront or renderBack. The two volatile dirty flags are shared with that thread:
 * startBackTurn sets both, and each render path clears its own when it redraws.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.PageBackground;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.lang.ref.SoftReference;

/**
 * Responsible to calculate pieces of page curl effect
 */
public class PageTurner {
    /**
     * Values for turnMode. setTurnMode also accepts 2, which updateDrag and getTurnRatio handle as
     * a third mode.
     */
    private static final int STATE_BACK = 0;

    private static final int STATE_FORWARD = 1;

    /**
     * Values returned by resolveDirection and getDirection, and compared against in
     * computeTurnType.
     */
    private static final int DIRECTION_NONE = 0;

    private static final int DIRECTION_RIGHT_LEFT = 1;

    private static final int DIRECTION_LEFT_RIGHT = 2;

    private static int pageWidthLimit = 650;

    private static int pageHeightLimit = 650;

    private PointF downPoint = new PointF();
    private PointF lastPoint = new PointF();
    private PointF touchPoint = new PointF(0.0f, 0.0f);
    private PointF epsilonPoint = new PointF(0.01f, 0.01f);
    private PointF startPoint = new PointF(0.0f, 0.0f);

    private CurlState curlStart = new CurlState();
    private CurlState curlEnd = new CurlState();
    private ScreenSize pageSize = new ScreenSize(320, 480);
    private boolean reversed;

    private float pageScale;

    private int turnMode;

    private int direction = DIRECTION_NONE;

    private boolean inAnimation;

    private final java.util.Random random = new java.util.Random();

    private boolean directionLocked;

    private HandlerThread renderThread;

    private Paint paint;

    private Paint clearPaint;

    private PointF cornerRest = new PointF(0.0f, 0.0f);

    private PointF cornerDrag = new PointF(0.0f, 0.0f);

    private PointF cornerEdge = new PointF(0.0f, 0.0f);

    private PointF cornerPosA = new PointF(0.0f, 0.0f);

    private PointF cornerPosB = new PointF(0.0f, 0.0f);

    private PointF cornerPosC = new PointF(0.0f, 0.0f);

    /**
     * Volatile because the UI thread sets and reads these flags in drawPages while the render
     * thread clears them in renderFront and renderBack.
     */
    private volatile boolean frontDirty;

    private volatile boolean backPageDirty;

    private boolean pendingRender = false;

    private Handler renderHandler;

    /**
     * Always holds two PageSnapshot slots: index 0 is read by drawFront and renderFront, index 1
     * by drawBack and renderBack.
     */
    private SnapshotPair snapshots = new SnapshotPair();

    /**
     * Throws unless called on the main thread. It then starts the page_turner HandlerThread, which
     * TurnHandler uses for bitmap rendering until release() quits it.
     */
    public PageTurner(int width, int height){
        if (!AppUtils.isMainThread()) {
            throw new RuntimeException("PageTurnner need to running in main thread!");
        }
        setPageSize(width, height);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        renderThread = new HandlerThread("page_turner");
        renderThread.start();
        renderHandler = new TurnHandler(this, renderThread.getLooper());
    }

    public void setPendingRender(boolean pending) {
        pendingRender = pending;
    }

    public void setPaint(Paint p) {
        paint = p;
    }

    /**
     * Page size change callback
     *
     * @param width  new width
     * @param height new height
     */
    public void setPageSize(int width, int height) {
        // The usable width excludes the right shadow inset, so every later width test (half-page
        // split, width/24 threshold, corner points) works on this reduced width.
        pageSize.width = width - com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().right;
        pageSize.height = height;
        pageSize.landscape = (width > height);
        // The limits are static, so they are raised to 850 for every instance and are not lowered
        // again by a later smaller size.
        if (isLargeScreen()) {
            pageWidthLimit = 850;
            pageHeightLimit = 850;
        }
        pageScale = (float) pageSize.getDiagonal();
    }

    private boolean isLargeScreen() {
        return pageSize.width > 1900 || pageSize.height > 1900;
    }

    /**
     * Clamps the new finger position through the common PageLayout helper, and the helper's return
     * value decides whether the turn counts as animating.
     */
    public void updateDrag(float x, float y, boolean bForFloatLogo) {
        inAnimation = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.clampTouchPoint(pageSize, epsilonPoint, touchPoint, x, y, bForFloatLogo);
        // In mode 0, reversed is cleared. In mode 2 it becomes true and then stays true. In mode 1
        // it is left unchanged.
        if (turnMode == 0 || !reversed && turnMode == 2)
            reversed = turnMode == 2;
    }

    /**
     * Only this entry point sets both dirty flags. That is what lets the next drawPages reassign
     * snapshots and request fresh bitmaps for the new pair of pages.
     */
    public void startBackTurn(float x, float y, boolean isLimit) {
        directionLocked = false;
        reversed = false;
        setDirection(DIRECTION_NONE);
        turnMode = STATE_BACK;
        inAnimation = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.clampTouchPoint(pageSize, touchPoint, null, x, y, isLimit);
        backPageDirty = true;
        frontDirty = true;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    /**
     * Unlike startBackTurn, this keeps the current direction and the dirty flags, and clamps into
     * startPoint rather than into touchPoint.
     */
    public void startForwardTurn(float touchX, float touchY, boolean bForInit) {
        directionLocked = false;
        reversed = false;
        turnMode = STATE_FORWARD;
        inAnimation = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.clampTouchPoint(pageSize, startPoint, touchPoint, touchX, touchY, bForInit);
    }

    public void setAnimating(boolean animating) {
        inAnimation = animating;
    }

    public boolean isAnimating() {
        return inAnimation;
    }

    /** Drag distance below which a touch stays a tap. */
    public int getTouchSlop() {
        return com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit;
    }

    /** Random page-turn effect: the direction of the next curl, 0 or 1. */
    public int nextFlipDirection() {
        return random.nextInt(2);
    }

    public void setTurnMode(int state) {
        turnMode = state;
    }

    /**
     * Phase 0 always recomputes the direction. Phase 2 recomputes only while the direction is
     * unlocked and the finger has moved on x, and then locks it. Any other phase returns the
     * stored direction.
     */
    public int resolveDirection(float x, float y, int phase) {
        float deltaX = touchPoint.x - x;
        int newDirection;
        if (phase != 0 && (directionLocked || phase != 2 || deltaX == 0)) {
            newDirection = getDirection();
        } else {
            // A move beyond the slop decides the direction by itself. For example, with
            // touchPoint.x at 100 and x at 160, deltaX is -60, which gives RIGHT_LEFT once 60
            // exceeds the slop.
            if (deltaX < -com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
                newDirection = DIRECTION_RIGHT_LEFT;
            } else if (deltaX > com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
                newDirection = DIRECTION_LEFT_RIGHT;
            } else {
                // Within the slop, the half of the page that was touched decides. The left half
                // gives RIGHT_LEFT unless the reverse page-turn setting is on.
                if (x < pageSize.width / 2) {
                    if (ReaderSettings.getInstance().isReversePageTurn())
                        newDirection = DIRECTION_LEFT_RIGHT;
                    else {
                        newDirection = DIRECTION_RIGHT_LEFT;
                    }
                } else {
                    newDirection = DIRECTION_LEFT_RIGHT;
                }
            }
            setDirection(newDirection);
            directionLocked = phase == 2;
        }
        return newDirection;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Tests the drag distance first, then the side of the page where the turn started. Codes 65
     * and 66 mark drags that went against the chosen direction, or starts on the opposite half of
     * the page.
     */
    public int computeTurnType() {
        int curlTypeHintR2L = 65;
        int curlTypeHintL2R = 66;
        int direction = getDirection();
        int turnType;
        float deltaX = touchPoint.x - startPoint.x;
        // The width/24 threshold uses integer division. On a 480-wide page it is 20, so RIGHT_LEFT
        // with startPoint.x 400 and touchPoint.x 370 (deltaX -30) gives 1.
        if (direction == DIRECTION_RIGHT_LEFT && deltaX < -pageSize.width / 24) {
            turnType = 1;
        } else if (direction == DIRECTION_RIGHT_LEFT && deltaX > com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
            turnType = curlTypeHintR2L;
        } else if (direction == DIRECTION_LEFT_RIGHT && deltaX > pageSize.width / 24) {
            turnType = 2;
        } else if (direction == DIRECTION_LEFT_RIGHT && deltaX < -com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
            turnType = curlTypeHintL2R;
        } else if (direction == DIRECTION_RIGHT_LEFT && startPoint.x < pageSize.width >> 1) {
            turnType = 1;
        } else if (direction == DIRECTION_RIGHT_LEFT && startPoint.x > pageSize.width >> 1) {
            turnType = curlTypeHintR2L;
        } else if (direction == DIRECTION_LEFT_RIGHT && startPoint.x > pageSize.width >> 1) {
            turnType = 2;
        } else if (direction == DIRECTION_LEFT_RIGHT && startPoint.x < pageSize.width >> 1) {
            if (ReaderSettings.getInstance().isReversePageTurn())
                turnType = 2;
            else
                turnType = curlTypeHintL2R;
        } else {
            // Also the result for DIRECTION_NONE, or when startPoint.x lies exactly on the
            // midline.
            turnType = 0;
        }
        return turnType;
    }

    /**
     * Gives a point 0.1 px inside the left edge for endState 1, otherwise inside the right edge,
     * at half the height. On a 480-high page y is 240.
     */
    public PointF getCornerPoint(int endState) {
        PointF point = new PointF();
        if (endState == 1) {
            point.x = 0.1f;
            point.y = pageSize.height >> 1;
        } else {
            point.x = pageSize.width - 0.1f;
            point.y = pageSize.height >> 1;
        }
        return point;
    }

    /**
     * STATE_BACK returns the same value used as the touch slop. Every other mode returns 1.3.
     */
    public float getTurnRatio() {
        return turnMode == STATE_BACK ? com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit : 1.3f;
    }

    /**
     * Draw the two pages of the turn
     *
     * @param canvas Canvas
     * @param first  first page
     * @param second second page
     * @param turnType turnType
     */
    public void drawPages(Canvas canvas, PageLayout first, PageLayout second, int turnType) throws Throwable {
        // Pages without a renderer are treated as absent, and any turnType other than 1, 2, 65 or
        // 66 leaves both null, so nothing is drawn.
        PageLayout front = null, back = null;
        canvas.save();
        if (turnType == 1 || turnType == 65) {
            back = (second != null && second.hasRenderer() ? second : null);
            front = (first != null && first.hasRenderer() ? first : null);
        } else if (turnType == 2 || turnType == 66) {
            back = (first != null && first.hasRenderer() ? first : null);
            front = (second != null && second.hasRenderer() ? second : null);
        }
        // Snapshots are reordered only while both flags are still set, which means right after
        // startBackTurn and before either render has run.
        if (front != null && back != null && backPageDirty && frontDirty) {
            // The page passed as back ends up in pool index 0, which drawFront reads, and front
            // ends up in index 1, which drawBack reads.
            snapshots.assignSnapshots(back, front);
        }
        // The page under the curl is drawn first, so drawFront's page and shadow are painted over
        // it.
        if (front != null)
            drawBack(canvas, front);
        if (back != null)
            drawFront(canvas, back);
        canvas.restore();
    }

    public Point computeCornerTouch(int turnType) {
        return com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.computeFlipPoint(startPoint, touchPoint, pageSize, turnType);
    }

    public Point computeOppositeCorner(int turnType) {
        return com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.computeFlipPointLegacy(startPoint, downPoint, pageSize, turnType);
    }

    /**
     * Runs on the render thread for message 1. The page margins hold the canvas size here: top is
     * the width, bottom the height. It reallocates an RGB_565 bitmap when the cached one is gone,
     * invalid or a different size. Otherwise it redraws into the cached bitmap only while
     * frontDirty is set. The flag is cleared before the draw, so a turn started during it keeps it.
     */
    void renderFront(PageLayout page) {
        Canvas draw;
        Bitmap bitmap = null;
        final PageSnapshot snapshot = snapshots.getFrontSnapshot();
        if (snapshot != null) {
            int h = page.getMarginTop();
            if (h > 0 && (page.getMarginBottom() > 0)) {
                if (snapshot.bitmapRef != null)
                    bitmap = snapshot.bitmapRef.get();
                // A cached bitmap is reused only while it matches the canvas size stored in the
                // margins by drawFront.
                if (BitmapUtils.isBitmapInvalid(bitmap) || bitmap.getHeight() != page.getMarginBottom() ||
                        bitmap.getWidth() != page.getMarginTop()) {
                    if (frontDirty) frontDirty = false;
                    Bitmap newBitmap = Bitmap.createBitmap(page.getMarginTop(),
                            page.getMarginBottom(), Bitmap.Config.RGB_565);
                    if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                        bitmap.recycle();
                    }
                    snapshot.bitmapRef = new SoftReference<Bitmap>(newBitmap);
                    // Recording the hash makes snapshot.matches(page) true in drawFront, which
                    // stops further render requests for this page.
                    snapshot.pageHash = page.hashCode();
                    draw = new Canvas(newBitmap);
                    PageBackground.getInstance().draw(draw);
                    page.drawRange(draw, 0.0f, 0.0f, paint);
                } else if (frontDirty) {
                    frontDirty = false;
                    draw = new Canvas(bitmap);
                    PageBackground.getInstance().draw(draw);
                    page.drawRange(draw, 0.0f, 0.0f, paint);
                    snapshot.pageHash = page.hashCode();
                }
            }
        }
    }

    /**
     * Mirrors renderFront for pool index 1 and backPageDirty. It is run for message 2, which
     * drawBack posts.
     */
    void renderBack(PageLayout page) {
        Bitmap bitmap = null;
        Canvas draw;
        final PageSnapshot snapshot = snapshots.getBackSnapshot();
        if (snapshot != null) {
            int h = page.getMarginTop();
            if (h > 0 && (page.getMarginBottom() > 0)) {
                if (snapshot.bitmapRef != null)
                    bitmap = snapshot.bitmapRef.get();
                if (BitmapUtils.isBitmapInvalid(bitmap) || bitmap.getHeight() != page.getMarginBottom() ||
                        bitmap.getWidth() != page.getMarginTop()) {
                    if (backPageDirty) backPageDirty = false;
                    Bitmap newBitmap = Bitmap.createBitmap(page.getMarginTop(), page.getMarginBottom(),
                            Bitmap.Config.RGB_565);
                    if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                        bitmap.recycle();
                    }
                    snapshot.bitmapRef = new SoftReference<Bitmap>(newBitmap);
                    snapshot.pageHash = page.hashCode();
                    draw = new Canvas(newBitmap);
                    PageBackground.getInstance().draw(draw);
                    page.drawRange(draw, 0.0f, 0.0f, paint);
                } else if (backPageDirty) {
                    backPageDirty = false;
                    draw = new Canvas(bitmap);
                    PageBackground.getInstance().draw(draw);
                    page.drawRange(draw, 0.0f, 0.0f, paint);
                    snapshot.pageHash = page.hashCode();
                }
            }
        }
    }

    /**
     * Outer save/restore scopes the whole call. The inner pair scopes only the drag translation,
     * so the shadow after it is drawn in untranslated coordinates.
     */
    private void drawFront(Canvas canvas, PageLayout page) throws Throwable {
        Bitmap bitmap = null;
        if (canvas != null) {
            PointF shadowOffset = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.computeDragOffset(pageSize, touchPoint, epsilonPoint, computeTurnType());
            canvas.save();
            canvas.save();
            canvas.translate(shadowOffset.x, 0);
            // Stores the canvas height and width in the page margins so the render thread can size
            // its bitmap without touching the canvas.
            page.setMarginBottom(canvas.getHeight());
            page.setMarginTop(canvas.getWidth());
            PageSnapshot snapshot = snapshots.getFrontSnapshot();
            if (snapshot.bitmapRef != null) {
                bitmap = snapshot.bitmapRef.get();
            }
            // Posts a render only when a turn is pending, none is queued, and the cached bitmap
            // was not drawn from this page. Until it finishes, the old bitmap, or nothing, is
            // shown.
            if (frontDirty && !renderHandler.hasMessages(1) && !snapshot.matches(page)) {
                renderHandler.sendMessage(renderHandler.obtainMessage(1, page));
            }
            try {
                if (!BitmapUtils.isBitmapInvalid(bitmap))
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            } catch (Exception e) {
                e.printStackTrace();
                PageBackground.getInstance().draw(canvas);
            }
            canvas.restore();
            if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                // The shadow strip spans from the drag offset to the offset plus cornerRadius and
                // is drawn only when a page bitmap was drawn.
                GradientDrawable backShadowGradient = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowGradient();
                Rect rect = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.createShadowRect(
                        (int) shadowOffset.x,
                        (int) (shadowOffset.x + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.cornerRadius),
                        pageSize);
                backShadowGradient.setBounds(rect);
                backShadowGradient.draw(canvas);
            }
            canvas.restore();
        }
    }

    private void drawBack(Canvas canvas, PageLayout page) throws Throwable {
        Bitmap bitmap = null;
        canvas.save();
        // Shifts the lower page by an offset computed from the left shadow inset before drawing
        // its cached bitmap.
        canvas.translate(com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left), 0);
        page.setMarginBottom(canvas.getHeight());
        page.setMarginTop(canvas.getWidth());
        PageSnapshot snapshot = snapshots.getBackSnapshot();
        if (snapshot.bitmapRef != null) {
            bitmap = snapshot.bitmapRef.get();
        }
        // Same request rule as drawFront, but with message 2 and backPageDirty.
        if (backPageDirty && !renderHandler.hasMessages(2) && !snapshot.matches(page)) {
            renderHandler.sendMessage(renderHandler.obtainMessage(2, page));
        }
        try {
            if (!BitmapUtils.isBitmapInvalid(bitmap))
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        } catch (Exception e) {
            e.printStackTrace();
            PageBackground.getInstance().draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Each step has its own try, so a failure while recycling bitmaps still lets the render thread
     * quit.
     */
    public void release() {
        try {
            snapshots.recycleAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (renderThread != null) renderThread.quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a render regardless of the dirty flags. The handler still redraws only if the
     * matching flag is set or the bitmap has to be reallocated.
     */
    public void requestRender(boolean front, PageLayout page) {
        renderHandler.sendMessage(renderHandler.obtainMessage(front ? 1 : 2, page));
    }

}
