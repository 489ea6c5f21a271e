/*
 * Drives the download panel against a local HTTP server that holds back a download after its first
 * quarter, so the test can see partial progress and cancel in the middle of the transfer. setUp
 * binds the real download service into the Robolectric app and starts the server. The test opens
 * the panel with download data parsed from an ndaction string, waits for 25%, and clicks cancel.
 * It then releases the held bytes and checks that no task and no file remain. The shared latch
 * links the server's handler thread to the test.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.DownloadNdAction;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4 on screen: the reader's download panel shows the download's progress, and its cancel button ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewDownloadPanelTest {

    private Application app;
    private HttpServer server;
    /** The file server sends a quarter of the file, then waits for this before the rest. */
    private final CountDownLatch rest = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        app = BookTestSupport.setUp();
        // Building the real service and handing its binder to the shadow application means any
        // bindService call for this component connects to it; without this the panel's bind would
        // never connect.
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadManagerService.class), downloads);
        // Port 0 lets the system pick a free port, which the test reads back later from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plugin.zip", exchange -> {
            byte[] quarter = new byte[16384];
            // The declared length is 4 × 16384 = 65536 bytes, so the client counts the first write
            // as 25% of the total.
            exchange.sendResponseHeaders(200, 4 * quarter.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(quarter);
                out.flush();
                // The handler blocks here for up to 20 seconds; if the latch is never counted
                // down, the remaining three quarters are still written once the wait times out.
                rest.await(20, TimeUnit.SECONDS);
                for (int i = 0; i < 3; i++) {
                    out.write(quarter);
                }
            } catch (Exception e) {
                // the client went away
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Frees a handler still blocked on the latch so the stop below does not leave it waiting;
        // counting down a latch that is already open does nothing.
        rest.countDown();
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void showsTheProgressAndCancelEndsTheDownload() throws Exception {
        // A plugin download asked for from the reader (DownloadNdAction opens this panel there).
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin.zip";
        // The test later picks this task out from any others by getAuthor(), whatever value the
        // parse stored there.
        DownloadData data = DownloadNdAction.buildDownloadData(NdActionRequest.parse("ndaction:download(" + url + ",14,Big Plugin,0)"));
        Intent open = new Intent(app, NewDownloadPanel.class).putExtra("download_data", (Parcelable) data);
        NewDownloadPanel panel = Robolectric.buildActivity(NewDownloadPanel.class, open).setup().get();

        // The bar counts in tenths of a percent: 16384 of 65536 bytes is 25%, which is 250 on the
        // bar and "25.0%" in the text.
        await(() -> panel.progressBar.getProgress() == 250);
        assertEquals("25.0%", panel.progressText.getText().toString());
        assertTrue(DownloadManagerService.tasksById.values().stream().anyMatch(d -> data.getAuthor().equals(d.getAuthor())));

        // The effects of cancel must show at once: the activity finishes, the temp file is gone
        // and the helper's list drops the task, all while the transfer is still held.
        panel.findViewById(com.baidu.shuchengreadersdk.R.id.btn_right).performClick();
        assertTrue(panel.isFinishing());
        assertFalse(new File(data.getPath() + ".temp").exists());
        assertNull(task(data.getAuthor()));
        // The transfer stops at its next block: no file is finished.
        rest.countDown();
        // The download thread can only notice the cancel once more bytes arrive, so the test waits
        // for the service's static map to drop the task.
        await(() -> DownloadManagerService.tasksById.values().stream().noneMatch(d -> data.getAuthor().equals(d.getAuthor())));
        // Runs any main-thread work still posted, so a completion callback has had its chance to
        // write the file before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(data.getPath()).exists());
    }

    /**
     * Searches the helper's download list by author and returns null when nothing matches, which
     * is what the check after cancel expects.
     */
    private DownloadData task(String key) {
        for (DownloadData d : DownloadCancelHelper.getDownloads(app)) {
            if (key.equals(d.getAuthor())) {
                return d;
            }
        }
        return null;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls for up to 20 seconds and idles the main looper each round so posted callbacks run.
        // The final assert fails the test if the condition is still false at the deadline.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
