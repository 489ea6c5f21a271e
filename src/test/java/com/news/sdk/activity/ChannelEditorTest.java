/*
 * Drives the channel editor the way the news tab opens it. The news fragment is hosted in a plain
 * FragmentActivity, its more-channel button starts ChannelActivity for a result, and the test
 * builds that activity from the captured intent. Channels are moved on the DragGrid in three ways:
 * item clicks, a long-press drag, and a cancelled press followed by a tap. The main looper is
 * advanced so the move animations finish and isMoving clears. Back press returns result code 210
 * with the selected list under "user_select", which is fed back to the host so the pager and the
 * stored channel table can be checked.
 */
package com.news.sdk.activity;

import static com.news.sdk.NewsTestSupport.advance;
import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.dao.ChannelManager;
import com.news.sdk.fragment.ToutiaoFragment;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.view.DragGrid;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelEditorTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so singletons cached by an earlier test are not reused here.
        NewsTestSupport.setUp();
    }

    @Test
    public void fromTheNewsTabChannelsMoveBetweenTheListsAndTheTabsFollow() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToutiaoFragment news = ToutiaoFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        final ViewPager pager = (ViewPager) news.getView().findViewById(R.id.main_viewpager);
        // the server's channel list replaces the built-in one in the background
        waitFor(() -> pager.getAdapter().getCount() == 5);

        news.getView().findViewById(R.id.more_channel).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        final ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, editor.intent).setup().get();
        assertNull(activity.getActionBar()); // no title bar over the back button
        // At the start, five user channels are shown as tabs and the other list holds two
        // channels.
        assertEquals(2, activity.otherAdapter.getCount());

        // a user channel goes to the other list, an other channel comes to the user list
        activity.userGridView.performItemClick(activity.userGridView.getChildAt(1), 1, 1);
        // Each poll lets 400 ms of posted animation run. The move counts as done only when
        // isMoving is false and the user list has shrunk from 5 to 4.
        waitFor(() -> { advance(400); return !activity.isMoving && activity.userAdapter.getCount() == 4; });
        assertEquals(3, activity.otherAdapter.getCount());
        // The moved channel is appended to the other list at index 2, after the two it already
        // held, so user item 1 was "社会".
        assertEquals("社会", activity.otherAdapter.itemAt(2).getName());
        activity.otherGridView.performItemClick(activity.otherGridView.getChildAt(0), 0, 0);
        // Tapping other item 0 appends "财经" as the fifth user channel, at index 4.
        waitFor(() -> { advance(400); return !activity.isMoving && activity.userAdapter.getCount() == 5; });
        assertEquals("财经", activity.userAdapter.itemAt(4).getName());

        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        // onBackPressed sets the result itself: code 210, carrying all five user channels as a
        // serializable list.
        assertEquals(210, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<ChannelItem> selected = (ArrayList<ChannelItem>) data.getSerializableExtra("user_select");
        assertEquals(5, selected.size());
        // receiveResult hands the editor's result to the host activity, and the pager then shows
        // the edited list with "财经" on the last page.
        shadowOf(home).receiveResult(editor.intent, shadow.getResultCode(), data);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("财经", pager.getAdapter().getPageTitle(4).toString());
        // read the table without getSelectedChannels' reset, which would race the save task
        waitFor(() -> ChannelManager.getInstance().queryChannels("selected='1'").size() == 5
                && "财经".equals(ChannelManager.getInstance().queryChannels("selected='1'").get(4).getName()));
    }

    @Test
    public void theShownChannelDraggedToTheFrontStaysShown() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToutiaoFragment news = ToutiaoFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        final ViewPager pager = (ViewPager) news.getView().findViewById(R.id.main_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 5);
        // The tab strip is the first child of the sliding tab layout. Clicking its third tab
        // selects page 2, and advance(100) lets the page change run before the title is read.
        ViewGroup strip = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.slidingTabLayout)).getChildAt(0);
        strip.getChildAt(2).performClick();
        advance(100);
        final String shown = pager.getAdapter().getPageTitle(2).toString();

        news.getView().findViewById(R.id.more_channel).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, editor.intent).setup().get();
        // long press the shown channel and lift the finger over the first cell
        DragGrid grid = activity.userGridView;
        View from = grid.getChildAt(2);
        View to = grid.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Coordinates are view centres in the grid's own frame, because the events are dispatched
        // straight to the grid.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + from.getWidth() / 2, from.getTop() + from.getHeight() / 2, 0));
        // Waiting 200 ms past the long-press timeout lets the long press fire and the drag start
        // before the finger lifts. ACTION_UP reuses the down time t, so it belongs to the same
        // gesture.
        advance(ViewConfiguration.getLongPressTimeout() + 200);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to.getLeft() + to.getWidth() / 2, to.getTop() + to.getHeight() / 2, 0));
        // Dropping on cell 0 moves the shown channel to the front of the user list.
        assertEquals(shown, activity.userAdapter.itemAt(0).getName());

        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(home).receiveResult(editor.intent, shadow.getResultCode(), shadow.getResultIntent());
        advance(100);
        // After the result the pager's current item follows the shown channel to index 0.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(shown, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void aTapAfterACancelledLongPressMovesTheTappedChannel() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToutiaoFragment news = ToutiaoFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        final ViewPager pager = (ViewPager) news.getView().findViewById(R.id.main_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 5);
        news.getView().findViewById(R.id.more_channel).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        final ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, editor.intent).setup().get();
        DragGrid grid = activity.userGridView;
        View pressed = grid.getChildAt(2);
        View tapped = grid.getChildAt(1);
        String pressedName = activity.userAdapter.itemAt(2).getName();
        String tappedName = activity.userAdapter.itemAt(1).getName();

        // a long press that the system cancels (a parent takes the gesture over)
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pressed.getLeft() + pressed.getWidth() / 2, pressed.getTop() + pressed.getHeight() / 2, 0));
        advance(ViewConfiguration.getLongPressTimeout() + 200);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, pressed.getLeft() + pressed.getWidth() / 2, pressed.getTop() + pressed.getHeight() / 2, 0));
        advance(100);

        // then a plain tap on another channel moves that one to the other list
        float x = tapped.getLeft() + tapped.getWidth() / 2;
        float y = tapped.getTop() + tapped.getHeight() / 2;
        t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms stays well under the long-press timeout, so this DOWN/UP pair counts as a tap.
        advance(50);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> { advance(400); return !activity.isMoving && activity.userAdapter.getCount() == 4; });
        // Once item 1 has left, the pressed channel moves up from index 2 to 1. The tapped channel
        // is appended to the other list after its two channels.
        assertEquals(pressedName, activity.userAdapter.itemAt(1).getName());
        assertEquals(tappedName, activity.otherAdapter.itemAt(2).getName());
    }
}
