/*
 * Checks ChapterCatalogLoader against book 1001's chapter list on the book server. It covers pages
 * of 20, where free chapters end and paid ones begin, a chapter name containing quotes, and the
 * page count after new chapters plus a push record. It also checks that BookListLoader gives up on
 * a reply its parser rejects. BookServer.publish appends a chapter to the book between fetches.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.BookArchive;
import com.baidu.shuchengreadersdk.shucheng91.booklist.BookListLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.zone.push.ChapterPushScheduler;

import bookserver.BookServer;

import bookserver.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the catalogue loader reads a book's chapter list page by page, free and paid marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChapterCatalogTest {

    @Before
    public void setUp() {
        BookTestSupport.setUp();
    }

    @Test
    public void pagesOfTwentyWithFreeAndPaidChapters() throws Exception {
        ChapterCatalogLoader loader = new ChapterCatalogLoader();
        // Page 1 holds 20 chapters and 3 pages are reported, because 45 chapters split as 20 + 20
        // + 5.
        ChapterInfo[] first = loader.fetchChapters(NetParameters.getChapterListUrl("1001", 1, 20, 0), "1001", "River Ledger", false);
        assertEquals(20, first.length);
        assertEquals(3, loader.getPageNum());
        assertEquals("Chapter 1", first[0].getChapterName());
        // The change falls between index 9 and index 10, that is chapters 10 and 11. Chapter 11
        // carries a coin price of 10.
        assertFalse(first[9].isLicensed());
        assertTrue(first[10].isLicensed());
        assertEquals(10, first[10].getCoin());

        ChapterInfo[] last = loader.fetchChapters(NetParameters.getChapterListUrl("1001", 3, 20, 0), "1001", "River Ledger", false);
        // Page 3 holds chapters 41 to 45, so index 4 is the 45th.
        assertEquals(5, last.length);
        assertEquals("Chapter 45", last[4].getChapterName());
    }

    @Test
    public void aChapterNameWithQuotesIsListed() throws Exception {
        // Publishing a 46th chapter makes page 3 hold six entries, and the name must come through
        // the list with its quotes intact.
        BookServer.publish("1001", "The \"Last\" Letter", "River Ledger, the last letter.");

        ChapterInfo[] last = new ChapterCatalogLoader().fetchChapters(NetParameters.getChapterListUrl("1001", 3, 20, 0), "1001", "River Ledger", false);
        assertEquals(6, last.length);
        assertEquals("The \"Last\" Letter", last[5].getChapterName());
    }

    @Test
    public void aBookGrownToWholePagesHasNoEmptyLastPage() throws Exception {
        ChapterCatalogLoader loader = new ChapterCatalogLoader();
        String url = NetParameters.getChapterListUrl("1001", 1, 20, 0);
        loader.fetchChapters(url, "1001", "River Ledger", false);
        // 15 chapters come out and the push check records 60; page 1 is still read from the cache.
        for (int n = 46; n <= 60; n++) {
            BookServer.publish("1001", "Chapter " + n, "River Ledger, chapter " + n + ".");
        }
        // The 60 in this record is the count that getRecordCount is expected to report after the
        // next fetch.
        ChapterPushScheduler.savePushRecord(new PushRecord(null, "1001", "River Ledger", 5, 0L, "", false, 60, 0, ""), true);
        loader.fetchChapters(url, "1001", "River Ledger", false);
        assertEquals(60, loader.getRecordCount());
        // 60 / 20 = 3 with nothing left over, so the count stays at 3 pages and there is no empty
        // fourth.
        assertEquals(3, loader.getPageNum());
    }

    @Test
    public void aPageListTheParserRejectsEndsWithNothingInsteadOfFetchingForever() throws Exception {
        BookListLoader loader = new BookListLoader(Robolectric.buildActivity(Activity.class).get());
        // A one-element array lets the loader thread hand back its result. It starts as an empty
        // array, so a null can only have come from loadBooks.
        BookArchive[][] pages = {new BookArchive[0]};
        // The chapter list answers in JSON, which the page list's XML parser rejects.
        Thread load = new Thread(() -> pages[0] = loader.loadBooks(NetParameters.getChapterListUrl("1001", 1, 20, 0), "1001", 1, 10, 0));
        // A daemon thread with a 20-second join, so a loader that never stops fails on isAlive
        // instead of hanging the run.
        load.setDaemon(true);
        load.start();
        load.join(20000);
        assertFalse(load.isAlive());
        assertNull(pages[0]);
    }
}
