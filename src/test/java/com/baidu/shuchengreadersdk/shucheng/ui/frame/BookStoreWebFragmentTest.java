/*
 * Adds the store tab to a bare FragmentActivity and works it without the book centre around it.
 * The tab must load the server's recommend page with the common params. The read-online link on
 * that page, passed to the BaiDuShuCheng JavaScript interface, must start the text reader. A load
 * error must show the offline view, and a refresh broadcast reaching a tab that has just been
 * added must not replace its own page.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bookserver.BookServer;

/** A store tab of the book centre on its own: the page with the common params, its links, the offline view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookStoreWebFragmentTest {

    private FragmentActivity host;
    private BookStoreWebFragment tab;
    private WebView web;

    @Before
    public void openStoreTab() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        // A plain FragmentActivity is enough as host, since the tab is added to its content view.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = BookStoreWebFragment.newInstance(BookServer.BASE_URL + "/recommend");
        // commitNow adds the tab synchronously, and the idle after it runs any work posted to the
        // main looper before the WebView is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        web = (WebView) tab.getView().findViewById(R.id.book_store_webview);
    }

    @Test
    public void loadsTheStorePageWithTheCommonParamsAndItsReadLinkOpensTheReader() throws Exception {
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(BookServer.BASE_URL + "/recommend?"));
        assertTrue(loaded, loaded.contains("appid=testapp"));

        // The page hands its first link (read the book online) to the app's JavaScript interface.
        String page = new String(DownloadManager2.getInstance().downloadBytes(loaded, -1, null), StandardCharsets.UTF_8);
        // Entities are unescaped first so the captured ndaction URL carries plain ampersands.
        // Group 1 is everything inside the href quotes.
        Matcher link = Pattern.compile("href=\"(ndaction:readonline[^\"]+)\"").matcher(page.replace("&amp;", "&"));
        // The page text is the failure message, so a missing link or JS call shows what the server
        // sent.
        assertTrue(page, link.find() && page.contains("BaiDuShuCheng.getJsCall"));
        Object js = shadowOf(web).getJavascriptInterface("BaiDuShuCheng");
        // The interface method is looked up by name and made accessible, since its class need not
        // be public to the test.
        Method call = js.getClass().getMethod("getJsCall", String.class);
        call.setAccessible(true);
        call.invoke(js, link.group(1));
        Intent reader = null;
        // Each round advances the main looper by 25 ms and sleeps 25 ms, for at most 800 rounds
        // (about 20 s of sleep). It ends as soon as the host has started an activity.
        for (int i = 0; i < 800 && reader == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            reader = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheOfflineView() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The error is reported for the URL the tab actually loaded.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", shadowOf(web).getLastLoadedUrl());

        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.book_store_errorview).getVisibility());
    }

    /** A refresh broadcast that comes before a new tab has loaded its page leaves the tab to load it. */
    @Test
    public void aRefreshBeforeTheTabHasLoadedItsPageLeavesItToLoad() {
        BookStoreWebFragment fresh = BookStoreWebFragment.newInstance(BookServer.BASE_URL + "/recommend");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fresh).commitNow();
        // The broadcast carries the server's base URL rather than the tab's recommend URL.
        // sendBroadcastSync delivers it to registered receivers before returning.
        Intent refresh = new Intent("refresh_tab_webview_by_url").putExtra("url", BookServer.BASE_URL);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(refresh);
        shadowOf(Looper.getMainLooper()).idle();

        WebView freshWeb = (WebView) fresh.getView().findViewById(R.id.book_store_webview);
        String loaded = shadowOf(freshWeb).getLastLoadedUrl();
        // The new tab must still have loaded its own recommend page with params.
        assertTrue(loaded, loaded.startsWith(BookServer.BASE_URL + "/recommend?"));
    }
}
