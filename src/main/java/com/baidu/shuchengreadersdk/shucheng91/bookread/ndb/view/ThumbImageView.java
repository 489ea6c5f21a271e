/*
 * Displays one page as a thumbnail, with a layer of transparent marks over its link rectangles and
 * a layer for one highlight border, and turns drags into panning and taps into page selection.
 * setBaseLayer passes a ContainerElement to showPage, which either posts message 1 at once or
 * loads the page through PageLoader, whose ThumbPageCallback posts message 1 with the result.
 * onMessage then sets the image, and showMarks fills pageRects. A tap goes to findHitPages, which
 * maps the point back through the zoom, picks one rect, highlights it and posts message 3 so that
 * the index reaches sendCallback.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.shuchengreadersdk.R;
import com.nd.android.pandareaderlib.util.ScreenInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.geometry.Point2;
import com.nd.android.pandareaderlib.parser.ndb.PageLoader;
import com.nd.android.pandareaderlib.parser.ndb.TagHelper;
import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.parser.ndb.element.ContainerElement;
import com.nd.android.pandareaderlib.parser.ndb.element.ImageElement;
import com.nd.android.pandareaderlib.parser.ndb.element.JumpElement;
import com.nd.android.pandareaderlib.parser.ndb.element.MagnifierShowRunnable;
import com.nd.android.pandareaderlib.parser.ndb.element.TextDraw2;

import java.util.ArrayList;
import java.util.List;

public class ThumbImageView extends BaseLayerView {

    protected static final String TAG = TagHelper.getTag(ThumbImageView.class);

    private ImageView thumbImage;
    private RelativeLayout markLayer;
    private RelativeLayout highlightLayer;
    private ContainerElement currentPage;
    private int pageIndex;
    /**
     * Link rectangles scaled to this view's size, where index i pairs with the i-th item of the
     * section; filled by showMarks for a non-null section and set to null by clearContent.
     */
    private List<Rect> pageRects;
    /**
     * The same view as contentLayer (see setupLayout); it is panned by scrollContent and reset by
     * resetZoom.
     */
    private View scrollTarget;
    private ViewGroup contentLayer;

    /**
     * Where the finger went down, used for the 20 px drag and click thresholds.
     */
    private Point2 downPoint;
    /**
     * Previous finger position, so each move pans by an increment; null after cancel or up.
     */
    private Point2 lastPoint;
    /**
     * Gesture state: stays ACTION_DOWN until the finger moves 20 px, then becomes ACTION_MOVE.
     */
    private int touchAction;

    private boolean markEnabled = true;
    /**
     * When true, every link rect gets a mark; otherwise shouldShowMark filters them.
     */
    private boolean markAll = false;

    /**
     * Alpha 0 makes the gray fully transparent.
     */
    private static final int TRANSPARENT_GRAY = Color.argb(0, 128, 128, 128);

    public ThumbImageView(Context context) {
        super(context);
    }

    public ThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.sc_thumb_layer;
    }

    /**
     * Expects child 0 to be a ViewGroup whose children 0, 1 and 2 are the image, the mark layer
     * and the highlight layer; the casts throw if that order differs.
     */
    @Override
    protected void setupLayout(ViewGroup layout) {

        contentLayer = (ViewGroup) layout.getChildAt(0);

        thumbImage = (ImageView) contentLayer.getChildAt(0);
        thumbImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        markLayer = (RelativeLayout) contentLayer.getChildAt(1);
        highlightLayer = (RelativeLayout) contentLayer.getChildAt(2);

        downPoint = new Point2();

        scrollTarget = contentLayer;
    }

    @Override
    public void setBaseLayer(BaseElement layer, Object... param) {

        if (layer == null || !(layer instanceof ContainerElement)) {
            return;
        }

        // The optional first param is the page index, for example setBaseLayer(page, 3) gives 3,
        // while a missing or non-Integer param gives -1.
        int index = param != null && param.length > 0 && param[0] instanceof Integer
                ? (Integer) param[0]
                : -1;

        showPage((ContainerElement) layer, index);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearContent();

        // Drops pending load, fade and click messages so none of them act on a detached view.
        cancelMessages(1);
        cancelMessages(2);
        cancelMessages(3);
    }

    private void setMarkAll(boolean val) {
        // markAll is assigned before showMarks because shouldShowMark reads it; marks are rebuilt
        // only when the value changes and a page is shown.
        if (markAll != val && currentPage != null) {
            markAll = val;
            showMarks(currentPage.getSection());
        }
        markAll = val;
    }

    private void setMarkEnable(boolean val) {
        markEnabled = val;
        markLayer.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    private void showPage(ContainerElement page, int index) {

        // Passing the page already shown does nothing, so the same page instance is never
        // reloaded.
        if (currentPage == page) {
            return;
        }

        setBackgroundColor(0xFFFFFFFF);
        clearContent();
        resetZoom(false);

        currentPage = page;
        pageIndex = index;

        updateFade();

        // Pages that already have children are shown at once through message 1; others are loaded
        // first.
        if (page != null) {
            if (page.hasChildren()) {
                sendMessage(1, page);
            } else {
                initLayers();
            }
        }
    }

    private void initLayers() {

        // The callback posts message 1 with the loaded page, and onMessage ignores it unless it is
        // still currentPage, so a load for a page replaced in the meantime is dropped.
        PageLoader.load(currentPage, true, new ThumbPageCallback(this));
    }

    /**
     * Leaves the highlight layer alone; updateFade clears that.
     */
    @Override
    public void clearContent() {

        markLayer.removeAllViews();
        pageRects = null;
        currentPage = null;
        thumbImage.setImageDrawable(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // While layoutFlags is 0, which resetZoom sets, touches are not consumed.
        if (layoutFlags == 0) {
            return false;
        }

        Point2 currentPt = new Point2(event.getX(), event.getY());

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                downPoint.x = event.getX();
                downPoint.y = event.getY();

                lastPoint = currentPt;
                touchAction = event.getAction();
                break;

            case MotionEvent.ACTION_MOVE:

                if (touchAction == MotionEvent.ACTION_DOWN) {
                    // Example: down at (100,100), then a move to (110,110) is about 14.1 px away
                    // and is ignored, while (115,115) is about 21.2 px away, so it starts the drag
                    // and pans by the whole offset from the down point.
                    if (downPoint.distanceTo(currentPt) < 20) {
                        break;
                    } else {
                        touchAction = event.getAction(); // Moving
                    }
                } else if (touchAction != MotionEvent.ACTION_MOVE || lastPoint == null) {
                    break;
                }

                // Last minus current makes the content follow the finger, because a positive
                // scrollBy moves the content left or up.
                scrollContent(lastPoint.x - currentPt.x, lastPoint.y - currentPt.y);
                lastPoint = currentPt;

                break;

            case MotionEvent.ACTION_CANCEL:

                lastPoint = null;
                touchAction = event.getAction();
                break;

            case MotionEvent.ACTION_UP:

                scrollContent(lastPoint.x - currentPt.x, lastPoint.y - currentPt.y);
                lastPoint = null;
                touchAction = event.getAction();

                // A release within 20 px of the down point counts as a click.
                if (downPoint.distanceTo(currentPt) < 20) { // Click
                    findHitPages(currentPt);
                }

                break;
        }

        requestLayout();

        return true;
    }

    /**
     * Clamps the scroll to within ±bounds on each axis. Example: a screen width of 1080 at scale 2
     * gives 1080·1/2/2 = 270, so scrollX stays in [-270, 270]; at scale 1 the bounds are 0 and no
     * panning happens. contentLayer and target are the same view.
     */
    private void scrollContent(float dx, float dy) {

        final int bounds = (int) (ScreenInfo.screenWidth * (scale - 1) / scale / 2);
        final int boundsVert = (int) (ScreenInfo.screenHeight * (scale - 1) / scale / 2);
        
        View target = scrollTarget;

        if (target.getScrollX() + dx > bounds) {
            dx = bounds - target.getScrollX();
        }

        if (contentLayer.getScrollY() + dy > boundsVert) {
            dy = boundsVert - target.getScrollY();
        }

        if (contentLayer.getScrollX() + dx < -bounds) {
            dx = -bounds - target.getScrollX();
        }

        if (contentLayer.getScrollY() + dy < -boundsVert) {
            dy = -boundsVert - target.getScrollY();
        }

        target.scrollBy((int) dx, (int) dy);
    }

    public void highlightPage(int pageIndex) {

        // Clamps the index to [0, size-1], for example 7 with 5 rects becomes 4; a null or empty
        // list throws before the old highlight is removed.
        if (pageIndex < 0) {
            pageIndex = 0;
        }

        try {

            if (pageIndex >= pageRects.size()) {
                pageIndex = pageRects.size() - 1;
            }

            Rect rect = pageRects.get(pageIndex);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            params.width = rect.width();
            params.height = rect.height();

            highlightLayer.removeAllViews();

            View border = new View(getContext());
            border.setBackgroundResource(R.drawable.sc_border_dark_blue);

            highlightLayer.addView(border, params);

            // The border is cleared 1200 ms later by message 2 through updateFade.
            resendMessageDelayed(2, 1200);
        } catch (Exception e) { //上方法存在未判断空指针的可能性,添加try catch
        }
    }

    private void updateFade() {
        highlightLayer.removeAllViews();
    }

    /**
     * Returns -1 when there are no rects, 0 when nothing is hit, and otherwise the number of rects
     * hit. Example: width 1000, scale 2, scrollX 0: a tap at x 500 maps to (500+500)/2 = 500 and
     * one at x 0 maps to 250, which undoes the centered zoom.
     */
    public int findHitPages(Point2 point) {
        if (pageRects == null) {
            return -1;
        }

        final float x = scrollTarget.getScrollX() + (getWidth() * (scale - 1) / 2 + point.x) / scale;
        final float y = scrollTarget.getScrollY() + (getHeight() * (scale - 1) / 2 + point.y) / scale;

        List<Integer> hits = new ArrayList<Integer>();

        for (int i = 0, cnt = pageRects.size(); i < cnt; i++) {
            if (pageRects.get(i).contains((int) x, (int) y)) {
                hits.add(i);
            }
        }

        int size = hits.size();

        if (size == 0) {
            return 0;
        }

        // The zoom is reset only when a rect was hit.
        resetZoom(false);

        int toPage = hits.get(0);

        Log.i(TAG, "click: " + toPage);

        // Folds the hits pairwise, keeping the winner of each comparison.
        if (size > 1) {
            for (int i = 1; i < size; i++) {
                toPage = chooseCloserRect(toPage, hits.get(i), (int) x, (int) y);
            }
        }

        highlightPage(toPage);

        // Delivers the chosen index through message 3 after 100 ms, once the highlight is drawn.
        sendMessageWithDelay(3, toPage, 100);

        return size;
    }

    /**
     * Nested rects choose the inner one, so equal rects choose pos2. Otherwise the nearer center
     * wins and a tie keeps pos1. Example: a click at (10,10) with centers (20,10) and (10,30)
     * gives 100 against 400, so pos1 is chosen.
     */
    private int chooseCloserRect(int pos1, int pos2, int x, int y) {

        Rect r1 = pageRects.get(pos1);
        Rect r2 = pageRects.get(pos2);

        if (r1.contains(r2)) { // Nested: prefer the inner rect
            return pos2;
        } else if (r2.contains(r1)) { // Nested: prefer the inner rect
            return pos1;
        }

        return distanceSquared(x, y, r1.centerX(), r1.centerY())
                <= distanceSquared(x, y, r2.centerX(), r2.centerY()) ? pos1 : pos2;
    }

    private int distanceSquared(int x1, int y1, int x2, int y2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }

    /**
     * Does nothing when not zoomed. Otherwise it scrolls to the origin, then either animates from
     * the current scale to 1 or clears any animation, before resetting the flags and the scale.
     */
    private void resetZoom(boolean isAnimation) {

        if (layoutFlags == 0) {
            return;
        }

        scrollTarget.scrollTo(0, 0);

        if (isAnimation) {

            Animation animation = createScaleAnimation(scale, 1.0);
            scrollTarget.startAnimation(animation);
        } else {
            scrollTarget.clearAnimation();
            scrollTarget.requestLayout();
        }

        layoutFlags = 0;
        scale = 1;
    }

    private void showMarks(ImageElement section) {

        markLayer.removeAllViews();

        if (section == null) {
            return;
        }

        // Rects are scaled to the current view size, and the i-th rect pairs with marks.get(i).
        pageRects = section.scaleRects(getWidth(), getHeight(), false);
        final List<JumpElement> marks = section.getItems();

        for (int i = 0, cnt = pageRects.size(); i < cnt; i++) {

            if (shouldShowMark(marks.get(i))) {

                Rect rect = pageRects.get(i);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.width = rect.width();
                params.height = rect.height();
                params.setMargins(rect.left, rect.top, 0, 0);

                MarkView mark = new MarkView(getContext());
                mark.setBackgroundColor(TRANSPARENT_GRAY);

                markLayer.addView(mark, params);
            }
        }

        requestLayout();
    }

    /**
     * With markAll every mark shows. Otherwise only jumpType 1 marks whose jumpIndex points inside
     * the page's attrib list at a TextDraw2 or MagnifierShowRunnable are shown.
     */
    private boolean shouldShowMark(JumpElement mark) {
        if (markAll) {
            return true;
        } else if (mark.jumpType != 1) {
            return false;
        } else if (!(currentPage.getAttrib() == null
                || mark.jumpIndex < 0
                || currentPage.getAttrib().size() <= mark.jumpIndex)) {
            BaseElement paint = currentPage.getAttrib().get(mark.jumpIndex);
            return (paint instanceof TextDraw2) || (paint instanceof MagnifierShowRunnable);
        }
        return false;

    }

    @Override
    protected void onMessage(Message msg) {

        switch (msg.what) {

            case 1:

                // Stale results for a page that is no longer current are ignored.
                if (msg.obj == currentPage) {
                    ImageElement section = currentPage.getSection();
                    if (section != null) {
                        setBackgroundColor(currentPage.getBackgroundColor());
                        thumbImage.setImageDrawable(section.getImage());
                        showMarks(section);
                    } else {
                        // Without a section, the header's drawable is shown with no marks; without
                        // either, the view is blanked and the failure is logged.
                        TextDraw2 cover = currentPage.getHeader();
                        if (cover != null) {
                            setBackgroundColor(currentPage.getBackgroundColor());
                            thumbImage.setImageDrawable(cover.getDrawable());
                        } else {
                            setBackgroundColor(currentPage.getBackgroundColor());
                            thumbImage.setImageDrawable(null);
                            showMarks(null);
                            Log.e(TAG, "not ready: " + pageIndex);
                        }
                    }
                }

                break;

            case 2:

                updateFade();
                break;

            case 3: // Page clicked

                // Adds 10000 to the clicked page index, for example page 4 is sent as 10004.
                sendCallback((Integer) msg.obj + 10000);
                break;
        }
    }

    /**
     * Exposes the ImageView that onMessage fills.
     */
    public ImageView getThumbView() {
        return thumbImage;
    }
}
