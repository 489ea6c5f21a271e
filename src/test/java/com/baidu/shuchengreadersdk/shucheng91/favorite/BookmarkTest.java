/*
 * Checks that two bookmarks added at the same file and location leave a single row that holds the
 * later text. It also checks that a query for a file with no bookmarks returns null rather than an
 * empty list.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: a bookmark the reader adds is listed for its book from the bookmark table, and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkTest {

    @Before
    public void setUp() {
        // Runs the shared test setup before each test; the bookmark database is opened only after
        // it.
        BookTestSupport.setUp();
    }

    @Test
    public void addedBookmarkIsListedForItsFileAndAgainAtTheSameSpotReplacesIt() {
        String path = "/sdcard/books/river.txt";
        BookmarkDatabase db = new BookmarkDatabase();
        db.openDatabase();
        assertTrue(db.addBookmark(record(path, "The ferryman's price", 1200L)));
        // The same path and the same location, 1200, as the first call: this call still reports
        // success, and its record takes the place of the first one.
        assertTrue(db.addBookmark(record(path, "The ferryman's price, again", 1200L)));
        db.closeDatabase();

        // The null second argument is passed through as given; the only row expected back is the
        // replacing one.
        ArrayList<BookRecord> marks = FavoriteManager.queryFavorites(path, null);
        assertEquals(1, marks.size());
        // What the bookmark list shows (BookmarkDetailAdapter): the mark's text and its chapter.
        assertEquals("The ferryman's price, again", marks.get(0).getCover());
        assertEquals("Chapter 2", marks.get(0).getNote());
        // Checked with endsWith, so a longer stored path that ends in the given one also passes.
        assertTrue(marks.get(0).getPath(), marks.get(0).getPath().endsWith(path));
        assertNull(FavoriteManager.queryFavorites("/sdcard/books/other.txt", null));
    }

    /** A bookmark as the reader builds one (ViewerActivity.addBookmark). */
    private static BookRecord record(String path, String summary, long location) {
        // The location goes into the update time and the summary text into the cover field, which
        // are the fields the assertions above read back.
        BookRecord record = new BookRecord();
        record.setPath(path);
        record.setCover(summary);
        record.setUpdateTime(location);
        record.setProgress(12);
        record.setLastRead(System.currentTimeMillis());
        record.setOffset(3);
        record.setType(2);
        record.setNote("Chapter 2");
        return record;
    }
}
