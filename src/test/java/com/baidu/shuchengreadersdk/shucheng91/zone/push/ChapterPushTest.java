/*
 * Follows a book from reading to a later push alarm. A signed-in user opens Garden Year online at
 * chapter 11, the reader draws a page and is torn down, and the push broadcast is sent before and
 * after a new chapter is published. alarm returns the notifications posted in response, so each
 * test can assert that nothing is posted before publishing and exactly one notice after. The
 * read-history row written while reading survives between tests, so tearDown deletes it.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;

import bookserver.BookServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: a book read online is followed; a chapter published later is noticed at the next push alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterPushTest {

    /** The push alarm as the alarm manager sends it; the notices posted within some seconds of it. */
    private static List<Notification> alarm(Application app) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the same action string the alarm delivers, so whichever receiver listens for it
        // runs as it would on a real alarm.
        app.sendBroadcast(new Intent("com.baidu.shucheng91.zone.chapter.push.ChapterPush"));
        // Runs at most four settle rounds and stops as soon as any notification exists. An empty
        // list after four rounds means nothing was posted.
        for (int i = 0; i < 4 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            BookTestSupport.settle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aChapterPublishedAfterReadingIsNoticedAtTheNextAlarm() throws Exception {
        Application app = BookTestSupport.setUp();
        BookTestSupport.signIn("push7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening chapter 11 online and then drawing a page is the reading that leaves the book
        // followed.
        new BookReaderLauncher(host).openTextViewer(host, "1002", "Garden Year", "11", false);
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        BookTestSupport.drawPage(reader.get());
        // The reader is closed fully before the first alarm, so the check runs with no reader
        // open.
        reader.pause().stop().destroy();

        // Nothing may be posted while no chapter beyond those already out has been published.
        assertTrue(alarm(app).isEmpty());

        BookServer.publish("1002", "Chapter 13", "Garden Year, chapter 13.\nThe first frost came early.");
        List<Notification> posted = alarm(app);
        assertEquals(1, posted.size());
        assertEquals("Garden Year has a new chapter: Chapter 13", String.valueOf(posted.get(0).tickerText));
        // Noticed once: the next alarm posts nothing new.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertTrue(alarm(app).isEmpty());
    }

    /** The history database outlives the test: the row of the book read here goes. */
    @After
    public void tearDown() {
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        // Type 0 and book 1002 select the row written by the reading in these tests.
        dao.deleteHistoryByTypeAndBook(0, "1002");
        dao.closeDatabase();
    }

    @Test
    public void theNoticeShowsTheBookAndTheNewChapter() throws Exception {
        Application app = BookTestSupport.setUp();
        BookTestSupport.signIn("push7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BookReaderLauncher(host).openTextViewer(host, "1002", "Garden Year", "11", false);
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        BookTestSupport.drawPage(reader.get());
        reader.pause().stop().destroy();
        assertTrue(alarm(app).isEmpty());

        BookServer.publish("1002", "Chapter 13", "Garden Year, chapter 13.\nThe first frost came early.");
        List<Notification> posted = alarm(app);
        assertEquals(1, posted.size());
        // The title and text extras split the ticker line: the book name as the title, and New
        // chapter: followed by the chapter name as the text.
        assertEquals("Garden Year", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("New chapter: Chapter 13", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
