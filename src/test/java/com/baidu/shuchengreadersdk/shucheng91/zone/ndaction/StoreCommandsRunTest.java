/*
 * Runs ndaction links taken from the book server's pages through NdActionDispatcher, as a click in
 * a page would, and checks what each command leaves behind. The effects checked are a started
 * reader, a page reload, a login request, a toast instead of an SMS, a downloaded book on the
 * shelf, and tags handed to the host screen. Host records the last tag it receives, and the login
 * hook raises a flag. Each click idles the main looper so that posted work finishes before the
 * assertions.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadPanel;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

import bookserver.BookServer;

import java.io.File;
import java.nio.file.Files;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the commands of the store pages' ndaction: links run through the router from the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreCommandsRunTest {

    /** A screen that takes readbyte/readcomment requests, as the router expects of its host. */
    public static class Host extends Activity implements ByteReadingListener, CommentReadingListener {
        /**
         * -1 means no tag received yet. Each callback overwrites it with the latest tag.
         */
        int pullTag = -1;

        @Override
        public boolean onByteReading(int tag, NdActionRequest request) {
            pullTag = tag;
            return true;
        }
    }

    private Host host;
    private WebView page;
    /**
     * Raised by the login hook registered in setUp. It stays false until the host app's login is
     * asked for.
     */
    private final boolean[] loginAsked = new boolean[1];

    @Before
    public void setUp() {
        BookTestSupport.setUp();
        host = Robolectric.buildActivity(Host.class).setup().get();
        page = new WebView(host);
        Shucheng.getInstance().registerLogin(new ISCLogin() {
            @Override
            public void login(ICallback<Bind> callback) {
                super.login(callback);
                loginAsked[0] = true;
            }
        });
    }

    /** The first link of the page for the action. */
    private static String link(String path, String action) {
        // Fetches the page through the SDK's own downloader and turns &amp; back into &, so the
        // query strings inside hrefs read as a browser would pass them.
        String html = new String(DownloadManager2.getInstance().downloadBytes(BookServer.BASE_URL + path, -1, null),
                StandardCharsets.UTF_8).replace("&amp;", "&");
        // Captures the whole link from ndaction:action( up to the closing quote of the href. Only
        // the first match on the page is used.
        Matcher m = Pattern.compile("href=\"(ndaction:" + action + "\\([^\"]*)\"").matcher(html);
        assertTrue(action + " on " + path, m.find());
        return m.group(1);
    }

    private boolean click(String link) {
        // The same page view is passed on every click, which is what lets the reload check count
        // invocations on it.
        boolean handled = NdActionDispatcher.create(host).handleUrl(page, link, null, null, false);
        // Idling after the dispatch runs anything the action posted to the main thread before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void pageCommandsRun() throws Exception {
        assertTrue(click(link("/book?bkid=1002", "readonline")));
        Intent reader = shadowOf(host).getNextStartedActivity();
        // The reader gets the request under key_entity, and its url must name book 1002.
        assertTrue(((NdActionRequest) reader.getSerializableExtra("key_entity")).getUrl().contains("bookid=1002"));
        // Opens the viewer from that intent and reads the file it received under absolutePath, so
        // the chapter text must already be on disk.
        String text = new String(Files.readAllBytes(new File(BookTestSupport.openViewer(reader).getIntent().getStringExtra("absolutePath")).toPath()), "UTF-8");
        assertTrue(text, text.startsWith("Garden Year, chapter 1."));

        assertTrue(click(link("/book?bkid=1002", "reload")));
        // Exactly one reload, so the earlier readonline click must not have reloaded the page.
        assertEquals(1, shadowOf(page).getReloadInvocations());

        // Logged out, buying the book asks the host app's login first.
        assertTrue(click(link("/book?bkid=1001", "paypandacoin")));
        assertTrue(loginAsked[0]);

        // No SMS leaves (this device sends none, and the app declares no SEND_SMS); the user is told.
        assertTrue(click(link("/billing", "paysmssend")));
        // getLastSentTextMessageParams stays null when nothing has been sent through the default
        // SMS manager.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertTrue(ShadowToast.showedCustomToast(host.getString(R.string.sc_nd_smsrecharge_exception),
                R.id.comm_toast_message));
    }

    @Test
    public void downloadedBookLandsOnTheShelf() throws Exception {
        // Hands the download service's binder to the application, so a bindService call for that
        // component receives it.
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadManagerService.class), downloads);
        assertTrue(click(link("/book?bkid=1002", "download")));
        Intent panel = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadPanel.class.getName(), panel.getComponent().getClassName());
        Robolectric.buildActivity(DownloadPanel.class, panel).setup();
        File book = new File(PathUtil.getRootPath(), "Garden Year.txt");
        // Polls up to 300 times at 50 ms each, about 15 seconds, for the book file to appear under
        // the storage root.
        for (int i = 0; i < 300 && !book.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ShelfDeleter shelf = new ShelfDeleter(host, false);
        // Loads the root folder as the shelf does, then looks for the downloaded file among the
        // entries it built.
        assertTrue(shelf.loadFolder(new File(PathUtil.getRootPath())));
        assertTrue(shelf.getBookInfos().stream().anyMatch(info -> book.equals(info.getFile())));
    }

    @Test
    public void readbyteAndReadcommentHandTheirTagToTheScreen() {
        assertTrue(click(link("/book?bkid=1002", "readbyte")));
        assertEquals(1011, host.pullTag);
        // readcomment runs only where no page view takes part (the dispatcher's openUrl).
        assertTrue(NdActionDispatcher.create(host).openUrl(link("/book?bkid=1002", "readcomment"), false));
        assertEquals(7, host.pullTag);
    }
}
