/*
 * Binds DownloadManagerService through IDownloadService and starts a download of a book file from
 * BookServer into the app's files directory. The test then polls the task list from
 * DownloadCancelHelper, finding its task by the author value, until the task reaches state 2.
 * After that it checks the saved path and the file's opening text.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;

import bookserver.BookServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: the download service fetches a store file to disk and lists it as finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    private Application app;

    @Before
    public void setUp() {
        // The shared test support prepares the app and returns the Application that the task list
        // is read from.
        app = BookTestSupport.setUp();
    }

    /** The listed task (DownloadData keeps the state in getSize()). */
    private DownloadData task() {
        // The task is found by its author value; null means the task is not listed, and state()
        // reports that as -1.
        for (DownloadData d : DownloadCancelHelper.getDownloads(app)) {
            if ("17_Garden Year".equals(d.getAuthor())) {
                return d;
            }
        }
        return null;
    }

    private int state() {
        DownloadData d = task();
        return d == null ? -1 : d.getSize();
    }

    @Test
    public void startedDownloadEndsAsAFileAndAFinishedTask() throws Exception {
        DownloadManagerService service = Robolectric.buildService(DownloadManagerService.class).create().get();
        // onBind's binder is wrapped by Stub.asInterface, so the test calls the service through
        // the same interface a client would.
        IDownloadService binder = Stub.asInterface(service.onBind(new Intent()));
        File target = new File(app.getFilesDir(), "Garden Year.txt");
        DownloadData data = new DownloadData();
        data.setSize(17);
        // The service reads the source URL from mimeType and the title from coverUrl, and the
        // author value is the key that task() searches for.
        data.setMimeType(BookServer.BASE_URL + "/file/book-1002.txt");
        data.setCoverUrl("Garden Year");
        data.setAuthor("17_Garden Year");
        data.setPath(target.getPath());
        binder.startDownload(data);

        long end = System.currentTimeMillis() + 15000;
        // The download runs off the test thread, so the loop idles the main looper and sleeps 20
        // ms between checks. It stops at state 2, the finished state, or after 15 seconds.
        while (state() != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, state());
        // Served without a redirect, the file stays where it was asked for.
        assertEquals(target.getPath(), task().getPath());
        File saved = new File(task().getPath());
        // The saved file must begin with the first chapter text the server returns for this book.
        assertTrue(saved.getPath(), new String(Files.readAllBytes(saved.toPath()), "UTF-8")
                .startsWith("Chapter 1\nGarden Year, chapter 1."));
    }
}
