/*
 * Seeds seven read-history entries before each test, then drives the read-history activity through
 * paging and a row tap under Robolectric. The NewsHistoryDao singleton is filled before the
 * activity is built, so the activity finds the entries on its first load. The test polls the
 * activity's newsItems list with waitFor, asks for further pages through the refresh-layout
 * load-more callback, and reads the intent that a row tap starts.
 */
package com.news.sdk.activity;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.dao.NewsHistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadHistoryTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        for (int i = 1; i <= 7; i++) {
            // Ids run from 2001 to 2007 and times from 1000 to 7000, so entry 7 has the largest
            // time; the test expects it at index 0.
            NewsHistoryDao.getInstance().insert(DetailTest.item(2000 + i, "Read story " + i, 1000L * i));
        }
    }

    @Test
    public void pagesByFiveAndOpensTheDetail() throws Exception {
        final NewsReadHistoryActivity activity = Robolectric.buildActivity(NewsReadHistoryActivity.class).setup().get();
        assertNull(activity.getActionBar()); // no title bar over the history title
        // The first page holds five of the seven entries.
        waitFor(() -> activity.newsItems.size() == 5);
        assertEquals("Read story 7", activity.newsItems.get(0).getTitle());

        // The second request adds the remaining two, for seven in all. A third request finds
        // nothing, so the notify banner shows the no-more text.
        activity.onBGARefreshLayoutBeginLoadingMore(activity.refreshLayout);
        waitFor(() -> activity.newsItems.size() == 7);
        activity.onBGARefreshLayoutBeginLoadingMore(activity.refreshLayout);
        final TextView notify = (TextView) activity.findViewById(R.id.notify_view_text);
        waitFor(() -> activity.getString(R.string.no_more_news_read_history).equals(notify.getText().toString()));

        ListView list = (ListView) activity.findViewById(R.id.news_read_history_listview);
        // The tapped position, 1, is expected back as the NEWS_POSITION_KEY extra of the
        // DetailsActivity intent.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(DetailsActivity.NEWS_POSITION_KEY, -1));
    }
}
