/*
 * Opens the common web page activity on the book server's book page, and checks the URL it loads
 * and the view it shows when loading fails.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.baidu.shuchengreadersdk.shucheng.TestServers;

import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommWebViewActivityTest {

    private CommWebViewActivity activity;
    private WebView web;

    /**
     * Each test gets a fresh activity on the same page, after Wifi.connect, with the server up and
     * the SDK initialised as app testapp.
     */
    @Before
    public void openStorePage() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommWebViewActivity.class)
                .putExtra("url", BookServer.BASE_URL + "/book?bkid=1");
        activity = Robolectric.buildActivity(CommWebViewActivity.class, page).setup().get();
        web = (WebView) activity.findViewById(R.id.book_store_webview);
    }

    @Test
    public void storePageLoadsWithTheCommonParams() {
        // The shadow records the URL last passed to the WebView's load call.
        String loaded = shadowOf(web).getLastLoadedUrl();

        assertTrue(loaded, loaded.startsWith(BookServer.BASE_URL + "/book?"));
        // The app id given to init must be among the params added to the page's URL.
        assertTrue(loaded, loaded.contains("appid=testapp"));
    }

    @Test
    public void aFailedLoadShowsTheErrorView() {
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Calling the activity's own WebViewClient directly reports a refused connection without
        // any real load taking place.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", BookServer.BASE_URL + "/book?bkid=1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.book_store_errorview).getVisibility());
    }
}
