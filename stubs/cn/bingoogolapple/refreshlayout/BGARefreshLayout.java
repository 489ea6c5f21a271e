// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (bga-refreshlayout 1.1.8, served
// only from JitPack): a vertical layout around one list. A downward drag while the list is at its
// top starts a refresh; a drag up that ends while the list shows its last row starts loading more.
// The delegate is told of both, and the owner ends them with endRefreshing / endLoadingMore.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    private static final int PULL_DISTANCE = 100;

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder viewHolder;
    private boolean pullDownRefreshEnable = true;
    private RefreshStatus status = RefreshStatus.IDLE;
    private boolean loadingMore;
    private float downY = -1;
    private float dragStartY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        viewHolder = holder;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return status;
    }

    public void beginRefreshing() {
        if (status != RefreshStatus.REFRESHING) {
            // the refresh starts the list over: a load-more its owner left unended (as at a list's
            // end) ends with it
            loadingMore = false;
            status = RefreshStatus.REFRESHING;
            if (delegate != null) {
                delegate.onBGARefreshLayoutBeginRefreshing(this);
            }
        }
    }

    public void endRefreshing() {
        status = RefreshStatus.IDLE;
    }

    public void beginLoadingMore() {
        if (!loadingMore && status != RefreshStatus.REFRESHING && viewHolder != null
                && viewHolder.isLoadingMoreEnabled() && delegate != null) {
            loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Sees the whole drag, also when a scrolling list has taken the touch from this layout: a drag
     * down while the list is at its top starts a refresh when let go, and a drag up that ends at the
     * list's end loads more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = ev.getY();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // the pull counts from where the list reached its top
                if (!listAtTop()) {
                    downY = ev.getY();
                } else if (pullDownRefreshEnable && status == RefreshStatus.IDLE && ev.getY() - downY > PULL_DISTANCE) {
                    status = RefreshStatus.RELEASE_REFRESH;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == RefreshStatus.RELEASE_REFRESH) {
                    status = RefreshStatus.IDLE;
                    beginRefreshing();
                } else if (ev.getAction() == MotionEvent.ACTION_UP && listAtBottom()
                        && dragStartY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    beginLoadingMore();
                }
                break;
        }
        return handled;
    }

    /** Takes a touch that no child takes, so that its drag comes here too. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    private AbsListView list() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
        }
        return null;
    }

    private boolean listAtTop() {
        AbsListView list = list();
        return list == null || !list.canScrollVertically(-1);
    }

    private boolean listAtBottom() {
        AbsListView list = list();
        return list != null && list.getCount() > 0 && list.getLastVisiblePosition() == list.getCount() - 1;
    }
}
