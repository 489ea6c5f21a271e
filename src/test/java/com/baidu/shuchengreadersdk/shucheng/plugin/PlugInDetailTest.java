/*
 * Tests the plugin detail screen under Robolectric against the local book server. Each test opens
 * PlugInDetailActivity with a plugin type, then waits for its details panel, its error panel, or
 * for it to finish. The setup connects Wi-Fi, starts the server, initialises the SDK and registers
 * a bound download service before any screen is built. One test runs the whole path, from the PDF
 * viewer's prompt to the unpacked library and the reader reopened on the same file.
 */
package com.baidu.shuchengreadersdk.shucheng.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInDetailActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The plugin screen the PDF viewer opens: it fetches the PDF plugin from the book server and installs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlugInDetailTest {

    /**
     * Robolectric does not start real services on bindService, so a DownloadManagerService is
     * created directly and its binder is registered for that component name. Any bindService call
     * for that component then receives this binder.
     */
    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        Application app = RuntimeEnvironment.getApplication();
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadManagerService.class), downloads);
    }

    /**
     * Polls until the details panel or the error panel is visible, for at most 200 rounds of a 25
     * ms sleep plus a main-looper idle, about 5 seconds. It returns even if neither panel shows
     * and leaves the caller's assertion to fail.
     */
    private static PlugInDetailActivity open(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlugInDetailActivity.class).putExtra("type", type);
        PlugInDetailActivity activity = Robolectric.buildActivity(PlugInDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.findViewById(R.id.panel_right).getVisibility() != View.VISIBLE
                && activity.findViewById(R.id.panel_error).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void pdfPluginDetailsAreFetchedAndShown() throws Exception {
        PlugInDetailActivity activity = open(1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_right).getVisibility());
        assertEquals("PDF reader", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void pdfAskingForThePluginGetsItInstalledAndReopens() throws Exception {
        // Removes any installed library so that opening a PDF leads to the plugin prompt and not
        // to the reader.
        new File(PlugInUtil.LIB_DIR + System.mapLibraryName("pdfparser")).delete();
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        PdfViewActivity.openPdf(shelf, "/sdcard/book.pdf", 3);
        // Taking the dialog's left choice is expected to start the detail screen, whose intent is
        // then read from the shelf activity's queue of started activities.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_left_text).performClick();
        Intent detail = shadowOf(shelf).getNextStartedActivity();

        // The screen installs at once: it downloads the plugin's zip and unpacks the library.
        PlugInDetailActivity activity = Robolectric.buildActivity(PlugInDetailActivity.class, detail).setup().get();
        // Runs up to 800 rounds, each advancing the main looper clock by 25 ms and sleeping 25 ms
        // so the download threads can run. The loop ends as soon as the screen finishes itself.
        for (int i = 0; i < 800 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }

        assertTrue(new File(PlugInUtil.LIB_DIR + "libpdfparser.so").isFile());
        assertTrue(activity.isFinishing());
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), reader.getComponent().getClassName());
        // The extras' text is also the failure message, so a miss shows what the reader was given.
        assertTrue(reader.getExtras().toString(), reader.getExtras().toString().contains("/sdcard/book.pdf"));
    }

    @Test
    public void unknownPluginTypeShowsTheErrorPanel() throws Exception {
        // -1 is a type the screen does not know, so it is expected to show its error panel.
        PlugInDetailActivity activity = open(-1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_error).getVisibility());
    }
}
