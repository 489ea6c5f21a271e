/*
 * Drives channel news fragments hosted in a plain FragmentActivity. showChannel adds a
 * NewsFragment for a channel id with commitNow and then marks it visible to the user. Items come
 * from the NewsDao cache when one is stored, otherwise from NewsServer. The tests poll the
 * fragment's newsList and its notify_view_text banner, advancing the scheduler where a load is
 * scheduled for later. Ad rows are mixed into newsList, so countNews leaves AdItem entries out of
 * the count.
 */
package com.news.sdk.fragment;

import static com.news.sdk.NewsTestSupport.advance;
import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsDao;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    private NewsFragment showChannel(int cid) {
        NewsFragment fragment = NewsFragment.newInstance(cid);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // This is called after commitNow, once the fragment's view exists.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Test
    public void channelTabsComeFromTheSelectedChannels() throws Exception {
        ToutiaoFragment fragment = ToutiaoFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) fragment.getView().findViewById(R.id.main_viewpager);
        // There are fourteen pages, one per selected channel, and the first title is checked
        // against the literal tab label.
        assertEquals(14, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void firstLoadThenPullDownThenPullUpUntilNoMore() throws Exception {
        final NewsFragment fragment = showChannel(6);
        // cache empty: the first page comes from the server after the scheduled load
        waitFor(() -> { advance(1100); return fragment.newsList.size() > 0; });
        // Channel 6 yields six news items, with ads not counted.
        assertEquals(6, countNews(fragment.newsList));
        long newest = fragment.newsList.get(0).getPublishTime();

        // pull down: nothing newer on the server
        fragment.refreshLayout.beginRefreshing();
        TextView notify = (TextView) fragment.getView().findViewById(R.id.notify_view_text);
        // A pull-down that finds nothing newer shows no_update_news and leaves the top item's
        // publish time unchanged.
        waitFor(() -> { advance(1100); return fragment.getString(R.string.no_update_news).equals(notify.getText().toString()); });
        assertEquals(newest, fragment.newsList.get(0).getPublishTime());

        // pull up from the oldest shown item: the server has nothing older
        fragment.loadMore();
        waitFor(() -> fragment.getString(R.string.no_more_news).equals(notify.getText().toString()));
        assertTrue(!fragment.isLoadingMore);
    }

    @Test
    public void cachedChannelShowsBeforeTheNetwork() throws Exception {
        NewsItem cached = new NewsItem();
        cached.setChannel(7);
        cached.setReadTime(42);
        cached.setTitle("Cached story");
        cached.setPublishTime(1000);
        // The cached item goes in before the fragment exists. The poll below never advances the
        // scheduler, so the item shows without the delayed network load.
        NewsDao.getInstance().insert(cached);
        final NewsFragment fragment = showChannel(7);
        waitFor(() -> fragment.newsList.size() > 0);
        assertEquals("Cached story", fragment.newsList.get(0).getTitle());
    }

    @Test
    public void noNetworkShowsTheNoNetworkView() throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection. The no-net view is visible right after
        // showChannel, with no wait.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        final NewsFragment fragment = showChannel(2);
        View noNet = fragment.getView().findViewById(R.id.detail_no_net);
        assertEquals(View.VISIBLE, noNet.getVisibility());
    }

    /**
     * Counts the non-ad entries and returns 0 for an empty list.
     */
    private static int countNews(List<NewsItem> items) {
        int n = 0;
        for (NewsItem item : items) {
            if (!(item instanceof com.news.sdk.net.bean.adbean.AdItem)) {
                n++;
            }
        }
        return n;
    }
}
