package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bralefen.sdk.liveplay.LiveRoomActivity;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhiboFragmentTest {

    @Test
    public void liveTabShowsFiveChannelsWithRoomsAndATapOpensTheRoom() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View live = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhiboFragment) {
                live = f.getView();
            }
        }
        ViewPager pager = live.findViewById(R.id.main_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.hj_name_hot), pager.getAdapter().getPageTitle(0));
        GridView grid = live.findViewById(R.id.live_gridview);
        assertTrue(grid.getAdapter().getCount() > 0);

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
    }
}
