/*
 * Pull-to-refresh container: a header sits just above the top edge and a footer just below the
 * bottom edge, and the whole group scrolls to reveal them. On ACTION_DOWN, onInterceptTouchEvent
 * records the pointer and the list, scroll or web child under it. It takes over a vertical drag
 * once that child sits at its top or bottom. onTouchEvent then feeds the distance to pullHeader or
 * pullFooter; on release it either starts a refresh that parks the header or footer in view, or
 * springs back. A Scroller animates these moves through computeScroll, and finishHeaderRefresh
 * ends either refresh.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class RefreshGroup extends FrameLayout {

    private boolean headerRefreshing; // 顶部刷新状态
    private boolean footerRefreshing; // 底部刷新状态
    private int headerHeight; // 顶部视图高度
    private int footerHeight; // 底部视图高度
    private LinearLayout headerView; // 顶部视图
    private LinearLayout footerView; // 底部视图
    private ImageView headerImage; // 顶部箭头图片
    private ImageView footerImage; // 底部箭头图片
    private TextView headerText; // 顶部状态文字
    /**
     * Dots whose spacing and alpha pullHeader ties to the pull distance; they stand in for the
     * header arrow, which initHeaderViews leaves hidden.
     */
    private ImageView headerDot1, headerDot2, headerDot3;
    /**
     * Hidden by startHeaderRefresh while loading and shown again by resetHeader.
     */
    private View headerDotsLayout;
    private TextView footerText; // 底部状态文字
    private ProgressBar headerProgress; // 顶部刷新进度
    private ProgressBar footerProgress; // 底部刷新进度

    /**
     * Animates every release and reset; computeScroll applies its positions, and
     * onInterceptTouchEvent treats a scroll still running at ACTION_DOWN as a drag already under
     * way.
     */
    private Scroller scroller;
    private int touchSlop; // 触屏最小位移判定值
    private Animation headerFlipUp; // 向上翻转的动画
    private Animation headerFlipDown;// 向下翻转的动画
    private Animation footerRotateUp; // 向上翻转的动画
    private Animation footerRotateDown;// 向下翻转的动画

    /**
     * The mode starts at 0 in initView, which matches none of these, so nothing can be pulled
     * until setMode picks one.
     */
    private final static int MODE_BOTH = 1; // Header、Footer都使用
    private final static int MODE_FOOTER = 2; // 只使用Footer
    private final static int MODE_HEADER = 3; // 只使用Header

    /**
     * activeSide keeps the side last pulled; it decides which listener and refresh flag
     * computeScroll uses and which branch runs on release.
     */
    private final static int SIDE_NONE = 0;
    private final static int SIDE_FOOTER = 1; // 正在拖动Footer
    private final static int SIDE_HEADER = 2; // 正在拖动Header

    /**
     * headerState only moves between REFRESH_NONE and REFRESH_ON_REFRESHING; the pull and release
     * states are used by footerState alone, in pullFooter.
     */
    private final static int REFRESH_NONE = 0;
    private final static int REFRESH_PULL_TO_REFRESH = 3; // 拖动未达到刷新距离
    private final static int REFRESH_RELEASE_TO_REFRESH = 4; // 松开刷新
    private final static int REFRESH_ON_REFRESHING = 5; // 正在刷新中

    private String headerPullText;// 下拉刷新
    private String headerReleaseText; // 松开刷新
    private String headerLoadingText; // 正在刷新
    private String footerPullText;// 上拉刷新
    private String footerReleaseText; // 松开刷新
    private String footerLoadingText; // 正在刷新
    private int headerState; // 顶部刷新状态
    private int footerState; // 底部刷新状态

    /**
     * Reused by findTouchTarget so no Rect is allocated per touch.
     */
    private Rect hitRect;

    private boolean refreshEnabled = true;
    private int mode; // 刷新模式
    private int activeSide;
    /**
     * While true, onInterceptTouchEvent never takes a gesture from the children.
     */
    private boolean intercepting = false;
    protected RefreshListener headerListener;
    private RefreshListener footerListener;
    /**
     * While false, onInterceptTouchEvent declines events; the first event that is not a move turns
     * it back on, though that event is still declined.
     */
    private boolean nextPullEnabled = true;

    public RefreshGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The other two constructors delegate here, so the header and footer are created and added
        // exactly once.
        initView(context);
    }

    public RefreshGroup(Context context) {
        this(context, null);
    }

    public RefreshGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化状态及顶部、底部视图
     */
    private void initView(Context context) {
        mode = 0;
        // The decelerating interpolator makes release animations slow down as they near their
        // target.
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        headerRefreshing = false;
        footerRefreshing = false;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        activeSide = SIDE_NONE;

        hitRect = new Rect();

        // The views must be inflated before addHeaderView and addFooterView measure them for their
        // heights.
        initHeaderViews(context);
        initFooterViews(context);

        addHeaderView();
        addFooterView();
    }

    private void initHeaderViews(Context context) {
        headerState = REFRESH_NONE;
        // Half turns about the image center; fillAfter keeps the final angle after the 300 ms run.
        headerFlipUp = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        headerFlipUp.setInterpolator(new LinearInterpolator());
        headerFlipUp.setDuration(300);
        headerFlipUp.setFillAfter(true);

        headerFlipDown = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        headerFlipDown.setInterpolator(new LinearInterpolator());
        headerFlipDown.setDuration(300);
        headerFlipDown.setFillAfter(true);

        headerPullText = context.getString(R.string.sc_tag_scroll_down);
        headerReleaseText = context.getString(R.string.sc_tag_scroll_refresh);
        headerLoadingText = context.getString(R.string.sc_tag_scroll_loading);
        headerView = (LinearLayout) View.inflate(context, R.layout.sc_mheaderview, null);
        headerImage = (ImageView) headerView.findViewById(R.id.mHeaderImageView);
        headerImage.setVisibility(View.VISIBLE);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.mHeaderProgressBar);
        headerProgress.setVisibility(View.GONE);
        headerText = (TextView) headerView.findViewById(R.id.mHeaderTextView);
        headerText.setText(headerPullText);
        headerDotsLayout = headerView.findViewById(R.id.header_refresh_pt_layout);
        headerDot1 = (ImageView) headerDotsLayout.findViewById(R.id.header_refresh_pt1);
        headerDot2 = (ImageView) headerDotsLayout.findViewById(R.id.header_refresh_pt2);
        headerDot3 = (ImageView) headerDotsLayout.findViewById(R.id.header_refresh_pt3);
        // The arrow ends hidden; the dots take its place in the header.
        headerImage.setVisibility(View.GONE);
    }

    private void initFooterViews(Context context) {
        footerState = REFRESH_NONE;
        // footerRotateUp turns the arrow from 0 to -180 degrees and this one turns it back;
        // pullFooter starts one or the other as the pull crosses footerHeight.
        footerRotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        footerRotateDown.setInterpolator(new LinearInterpolator());
        footerRotateDown.setDuration(300);
        footerRotateDown.setFillAfter(true);

        footerRotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        footerRotateUp.setInterpolator(new LinearInterpolator());
        footerRotateUp.setDuration(300);
        footerRotateUp.setFillAfter(true);

        footerPullText = context.getString(R.string.sc_tag_scroll_up);
        footerReleaseText = context.getString(R.string.sc_tag_scroll_up_refresh);
        footerLoadingText = context.getString(R.string.sc_tag_scroll_up_loading);
        footerView = (LinearLayout) View.inflate(context, R.layout.sc_mfooterview, null);
        footerImage = (ImageView) footerView.findViewById(R.id.mFooterImageView);
        footerImage.setVisibility(View.VISIBLE);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.mFooterProgressBar);
        footerProgress.setVisibility(View.GONE);
        footerText = (TextView) footerView.findViewById(R.id.mFooterTextView);
        footerText.setText(footerPullText);
    }

    /**
     * Measures a view that is not yet attached, so its height is known before the first layout
     * pass.
     */
    private void measureChild(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            // Views inflated with a null root have no layout params, so a full-width, wrap-content
            // default is assumed.
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Width is measured against a zero, unspecified parent spec; only the height result is
        // used.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);

        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is used exactly; otherwise the view reports its natural content
        // height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 向布局顶部之外添加HeaderView
     */
    private void addHeaderView() {
        //add headerView
        measureChild(headerView);
        // The measured height serves as the refresh threshold and as the resting offset while the
        // header refreshes.
        headerHeight = headerView.getMeasuredHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        params.gravity = Gravity.TOP;
        // A negative top margin equal to the height puts the header just above the visible area;
        // with a 60 px header it shows fully at scrollY -60.
        params.topMargin = -headerHeight;
        addView(headerView, params);
    }

    /**
     * 向布局底部之外添加FooterView
     */
    private void addFooterView() {
        //add footerView
        measureChild(footerView);
        footerHeight = footerView.getMeasuredHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        params.gravity = Gravity.BOTTOM;
        // Mirrors the header: the footer sits just below the bottom edge and appears as scrollY
        // turns positive.
        params.bottomMargin = -footerHeight;
        addView(footerView, params);
    }

    /**
     * 如果在xml中定义了该view，则调用此函数
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onViewsReady();
    }

    private void onViewsReady() {
    }

    private View findTouchTarget(ViewGroup parent, MotionEvent ev) {
        // Adding the scroll offsets converts the touch point into the children's coordinates.
        float xf = ev.getX();
        float yf = ev.getY();
        xf += parent.getScrollX();
        yf += parent.getScrollY();

        View child;
        Rect hitRect = this.hitRect;
        // Walks from the last child, which is drawn on top, so the frontmost hit wins; children
        // that are hidden but still animating are kept.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child.getVisibility() != VISIBLE && child.getAnimation() == null) {
                continue;
            }
            child.getHitRect(hitRect);
            if (hitRect.contains((int) xf, (int) yf)) {
                // Only a direct child that is a list, ScrollView or WebView counts, and the header
                // and footer layouts never match. With no match the method returns null, which
                // makes isAtTop and isAtBottom false, so no pull starts.
                if (child instanceof AdapterView || child instanceof ScrollView || child instanceof WebView) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * At the top when an AdapterView shows position 0 and its first child is not shifted above its
     * top; a child top of -5 means it is still scrolled 5 px. A ScrollView or WebView is at the
     * top when scrollY is 0 or less, and any other or null view never is.
     */
    private boolean isAtTop(View target) {
        if (target != null) {
            if (target instanceof AdapterView) {
                AdapterView lv = (AdapterView) target;
                int pos = lv.getFirstVisiblePosition();
                if (pos == 0) {
                    View fi = lv.getChildAt(pos);
                    return fi == null || fi.getTop() >= 0;
                } else {
                    return false;
                }
            } else if (target instanceof ScrollView) {
                ScrollView lv = (ScrollView) target;
                return lv.getScrollY() <= 0;
            } else if (target instanceof WebView) {
                WebView lv = (WebView) target;
                return lv.getScrollY() <= 0;
            }
        }
        return false;
    }

    /**
     * The AdapterView test compares the last child's bottom with the list's own height. A
     * ScrollView without a child counts as at the bottom.
     */
    private boolean isAtBottom(View target) {
        if (target != null) {
            if (target instanceof AdapterView) {
                AdapterView lv = (AdapterView) target;
                if (lv.getLastVisiblePosition() == lv.getCount() - 1) {
                    View li = lv.getChildAt(lv.getChildCount() - 1);
                    return (li == null || li.getBottom() <= lv.getHeight());
                } else {
                    return false;
                }
            } else if (target instanceof ScrollView) {
                ScrollView lv = (ScrollView) target;
                View child = lv.getChildAt(0);
                if (child != null) {
                    // Compares the scroll child's height with this group's own height plus the
                    // scroll offset.
                    return child.getMeasuredHeight() <= getHeight()
                            + lv.getScrollY();
                } else {
                    return true;
                }
            } else if (target instanceof WebView) {
                WebView lv = (WebView) target;
                // Content height is scaled by the zoom: 1000 px at scale 1.5 is 1500, which counts
                // as the bottom in an 800 px view scrolled by 700.
                return lv.getContentHeight() * lv.getScale() <= (lv.getHeight() + lv
                        .getScrollY());
            }
        }
        return false;
    }

    /**
     * A header pull is refused while the footer is refreshing, and canPullFooter refuses a footer
     * pull while the header is, so only one side refreshes at a time.
     */
    private boolean canPullHeader() {
        return (mode == MODE_BOTH || mode == MODE_HEADER)
                && footerState != REFRESH_ON_REFRESHING;
    }

    private boolean canPullFooter() {
        return (mode == MODE_BOTH || mode == MODE_FOOTER)
                && headerState != REFRESH_ON_REFRESHING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (activeSide == SIDE_HEADER) {
                    if (headerState == REFRESH_ON_REFRESHING) {
                        // Already refreshing: if dragged past the parked position, scroll back to
                        // it. From scrollY -150 with a 60 px header, toY becomes -90, so the
                        // scroll moves +90 to -60 over 180 ms.
                        int toY = getScrollY();
                        if (Math.abs(toY) >= headerHeight) {
                            toY += headerHeight;
                            smoothScrollTo(getScrollY(), -toY, toY);
                        }
                    } else {
                        // Released past the header height: start the refresh, which parks the
                        // header; only a HeaderRefreshListener gets onRefreshStart.
                        if (Math.abs(getScrollY()) >= headerHeight && headerHeight > 0) {
                            startHeaderRefresh();
                            if (headerListener != null && headerListener instanceof HeaderRefreshListener) {
                                ((HeaderRefreshListener) headerListener).onRefreshStart();
                            }
                        } else {
                            // 还原
                            headerRefreshing = false;
                            // Short pull: scroll from the current offset back to 0, taking twice
                            // its size in milliseconds.
                            int toY = getScrollY();
                            smoothScrollTo(toY, -toY, toY);
                        }
                    }
                } else if (activeSide == SIDE_FOOTER) {
                    if (footerState == REFRESH_ON_REFRESHING) {
                        // Footer counterpart: from scrollY 150 with a 60 px footer, toY is 90 and
                        // the scroll ends at 60.
                        int toY = getScrollY();
                        if (Math.abs(toY) >= footerHeight) {
                            toY -= footerHeight;
                            smoothScrollTo(getScrollY(), -toY, toY);
                        }
                    } else {
                        if (Math.abs(getScrollY()) >= footerHeight && footerHeight > 0) {
                            // Unlike the header, the footer starts refreshing without any start
                            // callback.
                            startFooterRefresh();
                        } else {
                            // 还原
                            footerRefreshing = false;
                            int toY = getScrollY();
                            smoothScrollTo(toY, -toY, toY);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    if (pointerIndex < 0) {
                        break;
                    }
                    // Net vertical travel since the last baseline, less the scroll offset recorded
                    // with it; positive means the finger moved down.
                    float y = MotionEventCompat.getY(ev, pointerIndex) - lastMotionY
                            - startScrollY;
                    if (y > 0) {
                        if (canPullHeader()) {
                            if (isAtTop(touchTarget)) {
                                // Adding 0.5 before the cast rounds a positive pull to the nearest
                                // pixel, so 10.6 becomes 11; returning true keeps the event from
                                // super.onTouchEvent.
                                pullHeader((int) (y + .5f));
                                return true;
                            }
                        }
                        // Either the child can still scroll or header pulls are off. Drop any
                        // reveal, tell the header listener 0, and re-base the motion so a later
                        // pull is measured from this point.
                        scrollTo(0, 0);
                        if (headerListener != null) {
                            headerListener.pullHeader(0);
                        }
                        lastMotionY = MotionEventCompat.getY(ev, pointerIndex);
                        lastMotionX = MotionEventCompat.getX(ev, pointerIndex);
                        startScrollY = getScrollY();
                    } else if (y < 0) {
                        if (canPullFooter()) {
                            if (isAtBottom(touchTarget)) {
                                // For an upward pull the cast truncates toward zero after the 0.5
                                // shift, so -10.7 becomes -10.
                                pullFooter((int) (y + .5f));
                                return true;
                            }
                        }
                        // Same reset for the footer; its listener is also told through pullHeader.
                        scrollTo(0, 0);
                        if (footerListener != null) {
                            footerListener.pullHeader(0);
                        }
                        lastMotionY = MotionEventCompat.getY(ev, pointerIndex);
                        lastMotionX = MotionEventCompat.getX(ev, pointerIndex);
                        startScrollY = getScrollY();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        // Events not consumed by an active pull go on to the FrameLayout handling.
        return super.onTouchEvent(ev);
    }


    /**
     * Gesture tracking, set on ACTION_DOWN in onInterceptTouchEvent and read by both touch
     * handlers.
     */
    private int activePointerId;
    private float lastMotionY;
    private float lastMotionX;
    private int startScrollY;
    private View touchTarget;
    /**
     * Once true, every move is intercepted at once. It is set when a drag is taken or when a
     * scroll animation was running at ACTION_DOWN. ACTION_UP clears it and the next ACTION_DOWN
     * recomputes it.
     */
    private boolean flinging = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Guards run in this order: a one-gesture skip, then refresh switched off, then
        // interception blocked by setIntercept.
        if (!nextPullEnabled) {
            if (ev.getAction() != MotionEvent.ACTION_MOVE) {
                nextPullEnabled = true;
            }
            return false;
        }
        if (!refreshEnabled) {
            return false;
        }
        if (intercepting) {
            return false;
        }
        final int action = ev.getAction();
        // Compares the raw action, so a drag already taken over is claimed before the slop and
        // edge tests.
        if (action == MotionEvent.ACTION_MOVE && flinging) {
            return true;
        }
        boolean retVal = false;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    if (pointerIndex < 0) {
                        break;
                    }
                    final float y = MotionEventCompat.getY(ev, pointerIndex) - lastMotionY - startScrollY;
                    final float x = MotionEventCompat.getX(ev, pointerIndex) - lastMotionX;
                    final float dy = y;
                    final float dx = x;
                    // Nothing is claimed until the vertical travel reaches the system touch slop.
                    if (Math.abs(dy) >= touchSlop) {

                        // A downward pull must be more vertical than horizontal and must start
                        // with the child at its top.
                        if (Math.abs(dy) > Math.abs(dx) && (mode == MODE_BOTH || mode == MODE_HEADER)) {
                            // 下拉更新
                            if (dy > 0 && (isAtTop(touchTarget))) {
                                flinging = true;
                                retVal = true;
                                break;
                            }
                        }

                        // 上拉更新，不要求纵向位移大于横向位移
                        if ((mode == MODE_BOTH || mode == MODE_FOOTER)) {
                            if (dy < 0 && (isAtBottom(touchTarget))) {
                                flinging = true;
                                retVal = true;
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Clears the previous gesture's tracking. It then records the first pointer, its
                // position, the current scroll and the child under it.
                activePointerId = -1;
                lastMotionY = 0;
                startScrollY = 0;
                lastMotionX = 0;
                touchTarget = null;
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastMotionY = MotionEventCompat.getY(ev, 0);
                lastMotionX = MotionEventCompat.getX(ev, 0);
                startScrollY = getScrollY();
                touchTarget = findTouchTarget(this, MotionEvent.obtain(ev));
                // Touching while a release or reset animation is still running makes the next move
                // an intercepted drag.
                flinging = !scroller.isFinished();
                break;

            case MotionEvent.ACTION_UP:
                flinging = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        return retVal;
    }

    private void onPointerUp(MotionEvent ev) {
        // If the active pointer is lifted, tracking passes to index 1 when index 0 went up, else
        // to index 0. That pointer's position becomes the new baseline; startScrollY is kept.
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            lastMotionY = MotionEventCompat.getY(ev, newPointerIndex);
            lastMotionX = MotionEventCompat.getX(ev, newPointerIndex);
        }
    }

    /**
     * smoothScrollTo:<br>
     *
     * @param fx       起始的Y坐标
     * @param fy       Y方向的滚动距离
     * @param duration 时长基数，实际时长为其绝对值的两倍
     */
    private void smoothScrollTo(int fx, int fy, int duration) {
        scroller.startScroll(0, fx, 0, fy, Math.abs(duration) * 2);
        // Invalidation leads to computeScroll, which applies each animation frame.
        postInvalidate();
    }

    /**
     * Listener of the side last pulled, or null when no side has been pulled yet.
     */
    private RefreshListener getCurOnRefreshListener() {
        RefreshListener listener = null;
        if (activeSide == SIDE_HEADER) {
            listener = headerListener;
        } else if (activeSide == SIDE_FOOTER) {
            listener = footerListener;
        }
        return listener;
    }

    /**
     * True only between startHeaderRefresh or startFooterRefresh and the end of the scroll that
     * method begins.
     */
    private boolean getCurRefreshFlag() {
        boolean refresh = false;
        if (activeSide == SIDE_HEADER) {
            refresh = headerRefreshing;
        } else if (activeSide == SIDE_FOOTER) {
            refresh = footerRefreshing;
        }
        return refresh;
    }

    private void clearRefreshFlag() {
        if (activeSide == SIDE_HEADER) {
            headerRefreshing = false;
        } else if (activeSide == SIDE_FOOTER) {
            footerRefreshing = false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset is false once the animation has ended, so nothing runs between
        // animations.
        if (scroller.computeScrollOffset()) {
            RefreshListener curOnRefreshListener = getCurOnRefreshListener();
            boolean isRefreshFlag = getCurRefreshFlag();
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                if (curOnRefreshListener != null) {
                    curOnRefreshListener.pullHeader(scroller.getCurrY());
                }
                // Requests another frame while the position is still changing.
                postInvalidate();
            }

            // Only the two start methods set the refresh flag, so addHeaderView fires once, when
            // the scroll that parks the header or footer finishes. The flag is cleared first so
            // later scrolls do not fire it again.
            if (scroller.isFinished() && isRefreshFlag) {
                clearRefreshFlag();
                if (curOnRefreshListener != null) {
                    curOnRefreshListener.addHeaderView();
                }
            }
        }
    }

    private void pullHeader(int scrollY) {
        activeSide = SIDE_HEADER;
        if (headerState != REFRESH_ON_REFRESHING) {
            // A normal pull is damped to a third: 300 px of finger travel scrolls 100 px.
            scrollY /= 3;
        } else {
            // While refreshing, travel past the header height is compressed so that a drag of the
            // full view height ends at a third of the view. With a 900 px view, a 60 px header and
            // a 300 px pull: extra is 240, gap is 240, and the scroll is 60 + 240 * 240 / 840 =
            // 128.
            if (Math.abs(scrollY) > headerHeight) {
                final int extraY = scrollY - headerHeight;
                int gap = getHeight() / 3 - headerHeight;
                scrollY = headerHeight + extraY * gap
                        / (getHeight() - headerHeight);
            }
        }
        // A negative scroll moves the content down, bringing the header in from above.
        scrollTo(0, -scrollY);
        if (headerListener != null) {
            headerListener.pullHeader(-scrollY);
        }

        if (headerState != REFRESH_ON_REFRESHING) {
            // Dots spread by half the scroll, up to 40dp, and fade in over the first 80dp; where
            // 80dp is 240 px, a 120 px scroll gives alpha 127.
            int imgPadding = scrollY / 2;
            int maxImgPadding = AppUtils.dipToPx(40.0F);
            if (imgPadding > maxImgPadding) {
                imgPadding = maxImgPadding;
            }
            // 透明度在下拉80dp的范围内渐变
            int alpha = scrollY * 255 / AppUtils.dipToPx(80.0F);
            if (alpha > 255) {
                alpha = 255;
            }
            headerDot1.setPadding(0, 0, imgPadding, 0);
            headerDot3.setPadding(imgPadding, 0, 0, 0);

            headerDot1.setAlpha(alpha);
            headerDot2.setAlpha(alpha);
            headerDot3.setAlpha(alpha);
        }
    }

    private void pullFooter(int scrollY) {
        activeSide = SIDE_FOOTER;
        if (footerState != REFRESH_ON_REFRESHING) {
            // scrollY is negative here; integer division truncates toward zero, so -301 becomes
            // -100.
            scrollY /= 3;
        } else {
            // Same compression as the header while refreshing, with the sign restored afterwards.
            if (Math.abs(scrollY) > footerHeight) {
                final int extraY = Math.abs(scrollY) - footerHeight;
                int gap = getHeight() / 3 - footerHeight;
                scrollY = -(footerHeight + extraY * gap
                        / (getHeight() - footerHeight));
            }
        }
        // Negating gives a positive scroll, which lifts the content and reveals the footer.
        scrollTo(0, -scrollY);
        if (footerListener != null) {
            footerListener.pullHeader(-scrollY);
        }

        if (footerState != REFRESH_ON_REFRESHING) {
            // State changes only when the pull crosses footerHeight, so each arrow turn and text
            // change runs once per crossing instead of on every move.
            if (Math.abs(scrollY) >= footerHeight) {
                if (footerState != REFRESH_RELEASE_TO_REFRESH) {
                    footerImage.clearAnimation();
                    footerImage.startAnimation(footerRotateUp);
                    footerText.setText(footerReleaseText);
                    footerState = REFRESH_RELEASE_TO_REFRESH;
                }
            } else if (Math.abs(scrollY) < footerHeight
                    && footerState == REFRESH_RELEASE_TO_REFRESH) {
                footerImage.clearAnimation();
                footerImage.startAnimation(footerRotateDown);
                footerText.setText(footerPullText);
                footerState = REFRESH_PULL_TO_REFRESH;
            }
        }
    }

    /**
     * 开始下拉刷新
     */
    private void startHeaderRefresh() {
        // Setting the flag makes computeScroll call addHeaderView when this scroll ends.
        headerRefreshing = true;
        headerState = REFRESH_ON_REFRESHING;
        headerImage.clearAnimation();
        headerImage.setVisibility(View.GONE);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(headerLoadingText);
        headerDotsLayout.setVisibility(GONE);
        // Parks the header at -headerHeight: from -100 with a 60 px header, toY is -40 and the
        // scroll goes from -100 to -60 over 80 ms.
        int toY = getScrollY();
        toY += headerHeight;
        smoothScrollTo(getScrollY(), -toY, toY);
    }

    /**
     * 开始上拉刷新
     */
    private void startFooterRefresh() {
        footerRefreshing = true;
        footerState = REFRESH_ON_REFRESHING;
        footerImage.clearAnimation();
        footerImage.setVisibility(View.GONE);
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(footerLoadingText);
        // Parks the footer at footerHeight: from 100 with a 60 px footer, the scroll ends at 60.
        int toY = getScrollY();
        toY -= footerHeight;
        smoothScrollTo(getScrollY(), -toY, toY);
    }

    /**
     * 恢复默认状态
     */
    private void resetHeader() {
        // The header returns to its idle look, with the dots shown.
        headerState = REFRESH_NONE;
        headerProgress.setVisibility(View.GONE);
        headerText.setText(headerPullText);
        headerImage.setVisibility(View.GONE);

        headerText.setVisibility(View.GONE);
        headerDotsLayout.setVisibility(VISIBLE);

        // The footer has no finish of its own, so a footer refresh ends here as well.
        footerState = REFRESH_NONE;
        footerProgress.setVisibility(View.GONE);
        footerImage.setVisibility(View.VISIBLE);
        footerText.setText(footerPullText);

        // 还原
        int toY = getScrollY();
        // Springs back to 0, taking twice the current offset in milliseconds.
        smoothScrollTo(toY, -toY, toY);
    }

    /**
     * 恢复默认状态
     */
    public void finishHeaderRefresh() {
        // Ends a refresh from either side; until this is called, the header or footer stays parked
        // in view.
        resetHeader();
    }

    public boolean isHeaderRefreshing() {
        // True from a release past the header height until finishHeaderRefresh.
        return headerState == REFRESH_ON_REFRESHING;
    }

    public void setHeaderTextViewColor(int color) {
        if (headerText != null) {
            headerText.setTextColor(color);
        }
    }

    public void setHeaderImageView(int resId) {
        if (headerImage != null) {
            headerImage.setImageResource(resId);
        }
    }

    public int getHeaderViewHeight() {
        // Measured once, at construction.
        return headerHeight;
    }

    /**
     * @param mode 1 = Header、Footer都使用，2 = 只使用Footer，3 = 只使用Header，其它值不刷新
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 为顶部区域添加自定义刷新方法
     *
     * @param listener 监听器
     */
    public void setOnHeaderViewRefreshListener(RefreshListener listener) {
        // This listener also receives every pullHeader offset while the header is dragged or
        // animated; a HeaderRefreshListener additionally gets onRefreshStart.
        headerListener = listener;
    }

    public void setOnFooterViewRefreshListener(RefreshListener listener) {
        footerListener = listener;
    }

    public void setNextPullActionEnable(boolean nextPullEnabled) {
        this.nextPullEnabled = nextPullEnabled;
    }

    /**
     * 是否允许下拉、上拉刷新
     */
    public void setRefreshEnable(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setIntercept(boolean intercept) {
        intercepting = intercept;
    }

    /**
     * Shared by both sides: the footer listener also gets its offsets through pullHeader and its
     * end-of-refresh call through addHeaderView.
     */
    public static interface RefreshListener {
        /**
         * 拖动或回弹时回调当前的纵向滚动偏移
         *
         * @param scrollY 纵向滚动偏移
         */
        void pullHeader(int scrollY);

        /**
         * 刷新回弹结束后回调
         */
        void addHeaderView();
    }


    /**
     * onRefreshStart is called only for the header listener, right after a release starts the
     * header refresh.
     */
    public interface HeaderRefreshListener extends RefreshListener {

        /**
         * 松手刷新，开始刷新回调
         */
        void onRefreshStart();
    }

    /**
     * headerHeight keeps the value measured at construction, so padding set here does not change
     * the refresh threshold or the header's top margin.
     */
    public void setHeaderViewPadding(int left, int top, int right, int bottom) {
        if (headerView != null) {
            headerView.setPadding(left, top, right, bottom);
        }
    }
}
