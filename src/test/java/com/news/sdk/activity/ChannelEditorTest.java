package com.news.sdk.activity;

import static com.news.sdk.NewsTestSupport.advance;
import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.dao.ChannelManager;
import com.news.sdk.net.bean.ChannelItem;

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
        NewsTestSupport.setUp();
    }

    @Test
    public void movesChannelsBetweenTheListsAndSaves() throws Exception {
        final ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        assertEquals(14, activity.userAdapter.getCount());
        assertEquals(18, activity.otherAdapter.getCount());

        // a user channel goes to the other list, an other channel comes to the user list
        activity.userGridView.performItemClick(activity.userGridView.getChildAt(1), 1, 1);
        waitFor(() -> { advance(400); return !activity.isMoving && activity.userAdapter.getCount() == 13; });
        assertEquals(19, activity.otherAdapter.getCount());
        assertEquals("社会", activity.otherAdapter.itemAt(18).getName());
        activity.otherGridView.performItemClick(activity.otherGridView.getChildAt(0), 0, 0);
        waitFor(() -> { advance(400); return !activity.isMoving && activity.userAdapter.getCount() == 14; });
        assertEquals("财经", activity.userAdapter.itemAt(13).getName());

        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(210, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<ChannelItem> selected = (ArrayList<ChannelItem>) data.getSerializableExtra("user_select");
        assertEquals(14, selected.size());
        assertEquals("财经", selected.get(13).getName());
        // read the table without getSelectedChannels' reset, which would race the save task
        waitFor(() -> ChannelManager.getInstance().queryChannels("selected='1'").size() == 14
                && "财经".equals(ChannelManager.getInstance().queryChannels("selected='1'").get(13).getName()));
    }
}
