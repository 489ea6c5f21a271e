/*
 * Opens DetailsActivity on a list of NewsItem pages served by NewsServer and follows one reading
 * session. The WebView loads the chosen page, NewsHistoryDao records the read, the recommendation
 * text fills in, and the next-news button loads the following item and records it too. Background
 * work is waited on through waitFor. A second test recreates the activity, as after a rotation,
 * and checks that content_root holds a single page.
 */
package com.news.sdk.activity;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsHistoryDao;

import java.util.ArrayList;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
    }

    static NewsItem item(long nid, String title, long ctime) {
        NewsItem item = new NewsItem();
        // The nid is stored as the read time. The history check later reads it back through
        // getReadTime, so this value must match the nid of the page opened.
        item.setReadTime(nid);
        item.setChannel(6);
        item.setTitle(title);
        // The URL points at NewsServer's page path for this nid, which is the address the WebView
        // is expected to load.
        item.setUrl(NewsServer.BASE_URL + "/page/" + nid);
        item.setPublishTime(ctime);
        return item;
    }

    @Test
    public void pageLoadsWritesHistoryShowsRecommendationAndGoesToTheNextNews() throws Exception {
        ArrayList<NewsItem> list = new ArrayList<>();
        list.add(item(1024, "Phone maker unveils folding screen", 1765699640000L));
        list.add(item(1025, "Open source project hits 1.0", 1765696040000L));
        Intent intent = new Intent().putExtra(DetailsActivity.NEWS_LIST_KEY, list).putExtra(DetailsActivity.NEWS_POSITION_KEY, 0);
        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertNull(activity.getActionBar()); // no title bar over the page
        // Idling the main looper runs the page load posted during setup before the WebView is
        // inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        final WebView webView = findWebView(activity);
        assertEquals(NewsServer.BASE_URL + "/page/1024", shadowOf(webView).getLastLoadedUrl());
        // History is written in the background, so the test polls until the first entry appears.
        waitFor(() -> !NewsHistoryDao.getInstance().getHistory(0).isEmpty());
        assertEquals(1024, NewsHistoryDao.getInstance().getHistory(0).get(0).getReadTime());

        final TextView recommend = (TextView) activity.findViewById(R.id.news_recomment);
        waitFor(() -> recommend.getText().length() > 0);
        assertTrue(recommend.getText().toString().startsWith(activity.getString(R.string.news_detail_recommend)));

        activity.findViewById(R.id.next_news).performClick();
        // The next button loads item 1025 in the same WebView, and that read brings the history to
        // two entries.
        assertEquals(NewsServer.BASE_URL + "/page/1025", shadowOf(webView).getLastLoadedUrl());
        waitFor(() -> NewsHistoryDao.getInstance().getHistory(0).size() == 2);
    }

    @Test
    public void aRecreatedScreenShowsOnePage() throws Exception {
        ArrayList<NewsItem> list = new ArrayList<>();
        list.add(item(1024, "Phone maker unveils folding screen", 1765699640000L));
        Intent intent = new Intent().putExtra(DetailsActivity.NEWS_LIST_KEY, list);
        // as after a rotation: the page the fragment manager keeps comes back, and no second one
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A single child under content_root shows that the restored fragment was not joined by a
        // second one.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.content_root)).getChildCount());
    }

    /**
     * Relies on the layout order: content_root's first child is the fragment's root, and that
     * root's first child is the WebView.
     */
    static WebView findWebView(DetailsActivity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.findViewById(R.id.content_root);
        android.view.ViewGroup fragmentRoot = (android.view.ViewGroup) root.getChildAt(0);
        return (WebView) fragmentRoot.getChildAt(0);
    }
}
