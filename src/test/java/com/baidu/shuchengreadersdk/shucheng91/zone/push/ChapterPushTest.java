package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;

import bookserver.BookServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the push alarm's receiver checks the server for the read books and posts a new-chapter notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChapterPushTest {

    @Test
    public void alarmChecksTheServerAndPostsTheNewChapter() throws Exception {
        Application app = BookTestSupport.setUp();
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        FavoriteItem read = new FavoriteItem();
        read.setName(app.getFilesDir() + "/Garden Year.txt");
        read.setSubtitle("1002");
        read.setState(0);
        read.setTags("ndaction:readonline(" + BookServer.BASE_URL
                + "/v1/91book/get_book_chapter_list?bookid=1002&bookname=Garden%20Year)");
        dao.saveHistory(read);
        dao.closeDatabase();

        app.sendBroadcast(new Intent("com.baidu.shucheng91.zone.chapter.push.ChapterPush"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        long end = System.currentTimeMillis() + 15000;
        while (posted.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals("Garden Year has a new chapter: Chapter 12", String.valueOf(posted.get(0).tickerText));
    }

    /** The history database outlives the test: the row read here goes. */
    @After
    public void tearDown() {
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        dao.deleteHistoryByTypeAndBook(0, "1002");
        dao.closeDatabase();
    }
}
