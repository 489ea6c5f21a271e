/*
 * Runs the history backup, history restore and chapter-info restore receivers end to end through
 * broadcasts, and checks what they leave in the databases. Each receiver does its work in the
 * background, so the test waits for a marker file that the receiver writes on success, idling the
 * main looper while it polls. The first test saves one history row, backs it up to history.xml,
 * deletes the row, restores it and checks each column. It then writes a chapter-info XML command
 * file and checks the imported chapters. The second test backs up an empty history.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver.ChapterRestoreReceiver;
import com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver.HistoryBackupReceiver;
import com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver.HistoryRestoreReceiver;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 6: read history backed up to history.xml and restored from it; chapter info restored from its XML. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryBackupRestoreTest {

    @Test
    public void historyBackedUpThenRestoredAndChapterInfoRestored() throws Exception {
        Application app = BookTestSupport.setUp();
        // Checks that the reader directory lies under the base path; history.xml and the history
        // markers below are written there.
        assertTrue(FileOpener.ndReaderDirPath, FileOpener.ndReaderDirPath.startsWith(PathUtil.basePath + "/"));
        String book = PathUtil.basePath + "/books/river.txt";

        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        FavoriteItem item = new FavoriteItem();
        item.setName(book);
        // The ampersand must come back unchanged after the XML round trip, as the restored column
        // 8 asserts.
        item.setUrl("Chapter 3 & the ford");
        item.setDescription("The ferryman waited");
        item.setLastModified(5120L);
        item.setCount(2);
        item.setType(37);
        assertTrue(dao.saveHistory(item));

        app.sendBroadcast(new Intent(app, HistoryBackupReceiver.class));
        File backup = new File(FileOpener.ndReaderDirPath + "history.xml");
        // The backup counts as done when query.s appears, not when history.xml does.
        await(new File(FileOpener.ndReaderDirPath + "query.s"));
        assertTrue(backup.length() > 0);

        // Deleting by file empties the table, so any row seen later must come from the restore.
        dao.deleteHistoryByFile(book);
        assertEquals(0, count(dao.queryHistory()));

        app.sendBroadcast(new Intent(app, HistoryRestoreReceiver.class));
        await(new File(FileOpener.ndReaderDirPath + "addhistory.s"));
        Cursor c = dao.queryHistory();
        // The restore is complete when the marker exists, so exactly one row is back. The columns
        // read below are name 0, description 1, last modified 2, count 3, type 7 and url 8.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertTrue(c.getString(0), c.getString(0).endsWith("/books/river.txt"));
        assertEquals("The ferryman waited", c.getString(1));
        assertEquals(5120L, c.getLong(2));
        assertEquals(2, c.getInt(3));
        assertEquals(37, c.getInt(7));
        assertEquals("Chapter 3 & the ford", c.getString(8));
        c.close();
        dao.closeDatabase();

        // Chapter info: the command file names a book on storage and its chapters.
        new File(book).getParentFile().mkdirs();
        new FileOutputStream(book).close();
        File command = new File(app.getCacheDir(), "chapterInfo.xml");
        FileOutputStream out = new FileOutputStream(command);
        out.write(("<data><ebook path=\"" + book + "\">"
                + "<chapInfo><chaptername>One</chaptername><offset>0</offset><percent>0%</percent></chapInfo>"
                + "<chapInfo><chaptername>Two</chaptername><offset>4096</offset><percent>40%</percent></chapInfo>"
                + "</ebook></data>").getBytes("UTF-8"));
        out.close();
        app.sendBroadcast(new Intent(app, ChapterRestoreReceiver.class).putExtra("filePath", command.getPath()));
        // The chapter restore's marker lives in its own directory under the base path, apart from
        // the history markers.
        await(new File(PathUtil.basePath + "/nd/pandareader/chapterInfo/cmd/addchapterInfo.s"));

        BookImporter importer = new BookImporter();
        importer.init(app);
        Cursor chapters = importer.queryChapters(book, null);
        assertEquals(2, chapters.getCount());
        chapters.moveToLast();
        assertEquals("Two", chapters.getString(1));
        assertEquals(4096L, chapters.getLong(2));
        // The "40%" text in the XML is stored as the number 40 in column 5.
        assertEquals(40, chapters.getInt(5));
        chapters.close();
        // The book's split state must read 2 after the import.
        assertEquals(2, importer.getSplitState(book, null));
        importer.close();
    }

    /**
     * Closes the cursor after taking its count, so callers can use it inline.
     */
    private static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The receivers' tasks run in the background and leave a success marker when done. */
    private static void await(File marker) throws InterruptedException {
        // Polls for up to 400 rounds of 50 ms, about 20 seconds; the marker's path becomes the
        // failure message.
        for (int i = 0; i < 400 && !marker.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(marker.getPath(), marker.exists());
    }

    /** With no reading history yet, the backup still ends as a success. */
    @Test
    public void anEmptyHistoryIsBackedUp() throws Exception {
        Application app = BookTestSupport.setUp();
        File done = new File(FileOpener.ndReaderDirPath + "query.s");
        // Deleted first, so a marker left by an earlier backup cannot end the wait below.
        done.delete();
        app.sendBroadcast(new Intent(app, HistoryBackupReceiver.class));
        await(done);
        // The marker is shared storage: leave none for the next backup to be mistaken for.
        assertTrue(done.delete());
    }
}
