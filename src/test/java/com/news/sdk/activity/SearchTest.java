/*
 * Exercises the search activity, which setUp builds fresh for each test. A keyword typed into
 * searchInput and the start_search button start a paged search against NewsServer, and the keyword
 * is recorded through the SearchHistoryDao singleton. The activity fills its searchResults and
 * searchHistoryItems lists asynchronously, so each assertion on them follows a waitFor poll. Every
 * test asserts the history as if it held only that test's own searches.
 */
package com.news.sdk.activity;

import static com.news.sdk.NewsTestSupport.advance;
import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.dao.SearchHistoryDao;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {

    private NewsSearchNewsActivity activity;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        activity = Robolectric.buildActivity(NewsSearchNewsActivity.class).setup().get();
    }

    @Test
    public void keywordGivesPagedResultsAndIsKeptInHistory() throws Exception {
        assertNull(activity.getActionBar()); // no title bar over the search box
        activity.searchInput.setText("e");
        activity.findViewById(R.id.start_search).performClick();
        // The first page has ten results, and the keyword becomes the first history entry.
        waitFor(() -> activity.searchResults.size() == 10);
        assertEquals("e", SearchHistoryDao.getInstance().getAllSearches().get(0).getName());

        // the next page is asked for with the keyword, also from a server that kept no search
        NewsServer.reset();
        // The reset server holds no record of the search, so this page request has to carry the
        // keyword itself.
        activity.onBGARefreshLayoutBeginLoadingMore(activity.refreshLayout);
        // Each poll advances the scheduler by 1100 ms, so that delayed work can run before the
        // size is checked.
        waitFor(() -> { advance(1100); return activity.searchResults.size() > 10; });
        long last = activity.searchResults.get(activity.searchResults.size() - 1).getPublishTime();
        // The last appended item must be older than the tenth item of the first page (index 9).
        // This shows that the next page continues backwards by publish time.
        assertTrue(last < activity.searchResults.get(9).getPublishTime());
    }

    @Test
    public void aKeywordWithAQuoteIsKeptAsTyped() throws Exception {
        activity.searchInput.setText("it's");
        activity.findViewById(R.id.start_search).performClick();
        // Looking up the quoted text finds the entry stored exactly as typed.
        assertEquals("it's", SearchHistoryDao.getInstance().searchByKeyword("it's").get(0).getName());
    }

    @Test
    public void emptyKeywordStartsNoSearch() throws Exception {
        activity.searchInput.setText("");
        activity.findViewById(R.id.start_search).performClick();
        // detail_loading staying GONE shows that no search began, and the history stays empty.
        assertEquals(View.GONE, activity.findViewById(R.id.detail_loading).getVisibility());
        assertTrue(SearchHistoryDao.getInstance().getAllSearches().isEmpty());
    }

    @Test
    public void historyIsClearedByTheDeleteButton() throws Exception {
        activity.searchInput.setText("river");
        activity.findViewById(R.id.start_search).performClick();
        waitFor(() -> activity.searchResults.size() == 1);
        // This keeps the list object itself. The wait below compares identity, not contents, so
        // only a list newly assigned for the cleared input counts.
        Object shownWhileTyping = activity.searchHistoryItems;
        activity.searchInput.setText("");
        // the list of the cleared input's own query, not the one typing "river" left
        waitFor(() -> activity.searchHistoryItems != shownWhileTyping && activity.searchHistoryItems.size() == 1);
        // The delete button empties both the shown list and the stored history.
        activity.findViewById(R.id.search_history_delete).performClick();
        assertEquals(0, activity.searchHistoryItems.size());
        assertTrue(SearchHistoryDao.getInstance().getAllSearches().isEmpty());
    }
}
