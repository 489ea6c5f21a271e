/*
 * Tests the live tab, the third bottom tab, whose ViewPager holds one grid fragment per channel.
 * Gestures are real touch sequences sent through the window. dragUp swipes a grid from bottom to
 * top to reach the end of the list and load more, and dragDown pulls down from the top to start a
 * refresh. The tests cover a pull that refreshes, a refresh answered with no data, the end reached
 * while a refresh is pending, paging a channel to its end and back, and opening a room by tapping
 * a grid item.
 */
package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bralefen.sdk.liveplay.LiveRoomActivity;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhiboFragmentTest {

    /** A finger drag up the grid, from near its bottom to near its top, through the window. */
    private static void dragUp(View window, GridView grid) {
        // Coordinates come from the grid's position in the window because the events go to the
        // decor view, which routes them down to the grid. For a grid 800 px high at y 100, the
        // finger goes from 895 to 105 in ten equal steps of 79 px, 50 ms apart, and lifts 550 ms
        // after touching down.
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + grid.getWidth() / 2f;
        float from = at[1] + grid.getHeight() - 5;
        float to = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A paced finger drag down from near the grid's top: eight moves of 30 px through the window. */
    private static void dragDown(View window, GridView grid) {
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + grid.getWidth() / 2f;
        // The finger ends 240 px below where it started and lifts 450 ms after touching down.
        float from = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, from + 30 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, x, from + 240, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the third bottom tab and returns the first ZhiboFragment among the activity's
     * fragments, or null if there is none.
     */
    private static ZhiboFragment openLiveTab(HomeActivity home) {
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhiboFragment) {
                return (ZhiboFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aDragDownAtTheTopOfAChannelRefreshesIt() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveListFragment channel = (LiveListFragment) openLiveTab(home).fragments.get(0);
        // The channel's last refresh time is saved so the pull can be shown to set a newer one.
        long loaded = channel.lastRefreshTime;

        dragDown(home.getWindow().getDecorView(), (GridView) channel.getView().findViewById(R.id.live_gridview));
        // Two seconds of looper time let the refresh's posted and delayed work finish before the
        // times are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(channel.lastRefreshTime > loaded);
    }

    @Test
    public void aRefreshAnsweredWithoutDataEnds() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveListFragment channel = (LiveListFragment) openLiveTab(home).fragments.get(0);

        channel.refreshLayout.beginRefreshing(); // a pull-down, and the refresh it posts
        channel.reloadData();
        // The callback is built for this channel and given null directly, so no server answer is
        // involved. Afterwards the fragment's own refreshing flag and the layout's status must
        // both be back to idle.
        new LiveListFeedCallback(channel).onSuccess(null); // the live SDK answers without data
        assertFalse(channel.isRefreshing);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, channel.refreshLayout.getCurrentRefreshStatus());
    }

    @Test
    public void theEndReachedDuringARefreshLoadsNothingAndLaterPagesStillLoad() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveListFragment channel = (LiveListFragment) openLiveTab(home).fragments.get(0);
        GridView grid = channel.getView().findViewById(R.id.live_gridview);

        // The load-more request must be ignored while the refresh is pending, and the check below
        // reads this from the layout.
        channel.reloadData(); // a refresh on its way
        channel.refreshLayout.beginLoadingMore(); // the end of the list reached meanwhile
        assertFalse(channel.refreshLayout.isLoadingMore());
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh settles, the grid holds its first page of 20. Up to ten drags to the
        // end must bring the count to 24, which shows that the refused load did not stop later
        // paging.
        for (int i = 0; i < 10 && grid.getCount() == 20; i++) {
            dragUp(home.getWindow().getDecorView(), grid);
        }
        assertEquals(24, grid.getCount());
    }

    @Test
    public void liveTabShowsEachChannelPagesToTheEndRefreshesAndATapOpensTheRoom() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ZhiboFragment live = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhiboFragment) {
                live = (ZhiboFragment) f;
            }
        }
        ViewPager pager = live.getView().findViewById(R.id.main_viewpager);
        // Five channels are expected, and the first must carry the hot channel's title.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.hj_name_hot), pager.getAdapter().getPageTitle(0));
        // each channel of the strip shows rooms of its own
        ViewGroup strip = (ViewGroup) ((ViewGroup) live.getView().findViewById(R.id.slidingTabLayout)).getChildAt(0);
        // The strip is walked from the last channel to the first, so each click moves the pager
        // and the run ends on channel 0, which the paging checks below use. Each channel's grid
        // must have items once its page has been shown.
        for (int i = 4; i >= 0; i--) {
            strip.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((GridView) live.fragments.get(i).getView().findViewById(R.id.live_gridview)).getCount() > 0);
        }

        // the first channel: drags to the end load its second page, then the end is told
        GridView grid = live.fragments.get(0).getView().findViewById(R.id.live_gridview);
        View window = home.getWindow().getDecorView();
        // The first page holds 20 rooms.
        assertEquals(20, grid.getCount());
        // Drags repeat, at most ten, until the second page arrives; the count must then be 24.
        for (int i = 0; i < 10 && grid.getCount() == 20; i++) {
            dragUp(window, grid);
        }
        assertEquals(24, grid.getCount());
        // Further drags past the end must bring the end-of-list toast without adding rooms.
        for (int i = 0; i < 10 && !"没有更多直播啦！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            dragUp(window, grid);
        }
        assertEquals("没有更多直播啦！", ShadowToast.getTextOfLatestToast());
        assertEquals(24, grid.getCount());
        assertFalse(((LiveListFragment) live.fragments.get(0)).refreshLayout.isLoadingMore()); // the footer stops
        // past the end, a pull-down back at the top still refreshes the channel to its first page
        for (int i = 0; i < 10 && grid.getCount() == 24; i++) {
            // Each pull gets two seconds of looper time so the refresh can finish. Success shows
            // as the count going back from 24 to 20.
            dragDown(window, grid);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(20, grid.getCount());

        // The adapter builds the first item's view directly, and its click must start the live
        // room activity.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
    }
}
