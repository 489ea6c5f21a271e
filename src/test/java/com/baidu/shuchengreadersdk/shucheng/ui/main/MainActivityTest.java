/*
 * Checks the book centre in two forms: as MainActivity and as the layout the SDK inflates for a
 * host activity. Both must hold four pager pages. MainActivity must also show four tabs starting
 * with 书架, open the web page activity from search and finish on back. The inflated layout must
 * carry the base title set beforehand.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.baidu.shuchengreadersdk.shucheng.Wifi;

import com.baidu.shuchengreadersdk.shucheng.TestServers;

import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Every test starts after Wifi.connect, with the book server up and the SDK initialised as app
     * testapp.
     */
    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
    }

    @Test
    public void centreShowsShelfAndStoreTabsSearchesAndLeavesOnBack() {
        // setup brings the activity up to resumed, so its pager and tabs exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.nv_pager0);
        assertEquals(4, pager.getAdapter().getCount());
        // The tab strip holds its tabs in its first child, so that child's count is the tab count.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nv_tabs0)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("书架", ((TextView) tabs.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), search.getComponent().getClassName());

        // The key goes straight to onKeyDown, and a back press must finish the centre.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inflateMainLayoutGivesTheHostTheSamePager() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The base title is set before inflating, and the inflated layout's title view must show
        // it.
        Shucheng.getInstance().setBaseTitle("Read");

        View centre = Shucheng.getInstance().inflateMainLayout(host);

        assertEquals(4, ((ViewPager) centre.findViewById(R.id.nv_pager0)).getAdapter().getCount());
        assertEquals("Read", ((TextView) centre.findViewById(R.id.title)).getText().toString());
    }
}
