package com.bralefen.sdk.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.bralefen.sdk.liveplay.LiveRoomActivity;
import com.news.up.R;
import com.news.yazhidao.adapter.LiveItemAdapter;
import com.news.yazhidao.fragment.LiveListFragment;
import com.news.yazhidao.model.ArticleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveFeedsTest {

    private static LiveItemAdapter show(FragmentActivity activity, LiveListFragment fragment, String rank) {
        Bundle args = new Bundle();
        args.putString("rank_name", rank);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, rank).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (LiveItemAdapter) ((GridView) fragment.getView().findViewById(R.id.live_gridview)).getAdapter();
    }

    @Test
    public void liveRoomsArePagedPerRankAndARoomOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveListFragment hot = new LiveListFragment();
        LiveItemAdapter hotRooms = show(activity, hot, "hot");
        assertEquals(20, hotRooms.getCount());
        hot.onBGARefreshLayoutBeginLoadingMore(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, hotRooms.getCount());

        assertEquals(2, show(activity, new LiveListFragment(), "new").getCount());

        ArticleInfo room = (ArticleInfo) hotRooms.getItem(21);
        hot.onItemClick(room);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        LiveRoomActivity screen = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Live room r1022: Jazz corner"));
    }
}
