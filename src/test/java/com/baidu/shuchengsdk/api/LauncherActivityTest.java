/*
 * Builds LauncherActivity from the intent a host app would send, with an optional read url extra,
 * and checks which screen it starts and which extras it passes on. The read url's path picks the
 * screen (webview, reader, catalog or a full class name), and its query supplies the values.
 * launch also asserts that the activity is exported and already finishing after setup, so every
 * case checks that the trampoline closes itself.
 */
package com.baidu.shuchengsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;
import com.baidu.shuchengreadersdk.shucheng.ui.account.UserActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trampoline a host sends a read url to: each page of the url opens its own screen, then it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherActivityTest {

    /** Sends the intent a host app sends and returns the screen the trampoline started (null if none). */
    private static Intent launch(String readurl) {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so the code it runs has an application context.
        ApplicationInit.appContext = app;
        Intent intent = new Intent().setClassName(app.getPackageName(), SdkConfig.launcherActivity);
        if (readurl != null) {
            intent.putExtra(SdkConfig.readUrlAction, readurl);
        }
        // another app can open it
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // isFinishing right after setup shows that the activity called finish during creation.
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void eachPageOpensItsScreen() throws Exception {
        // The page is url-encoded into the url parameter. The webview screen must receive it
        // decoded, with its own &x=1 kept inside the value.
        String page = "http://127.0.0.1:18081/book/detail?bookid=1001&x=1";
        Intent web = launch("bdsc://sc/webview?url=" + URLEncoder.encode(page, "utf-8"));
        assertEquals(CommWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // The camel-case bookId in the read url must come out as bookid=1001 in the request's raw
        // url.
        Intent reader = launch("bdsc://sc/reader?bookId=1001&bookName=River");
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
        NdActionRequest request = (NdActionRequest) reader.getSerializableExtra("key_entity");
        assertTrue(request.getRawUrl(), request.getRawUrl().contains("bookid=1001"));

        Intent catalog = launch("bdsc://sc/catalog?bookId=1001&bookName=River");
        assertEquals(ROChapterActivity.class.getName(), catalog.getComponent().getClassName());
        // The catalog extras arrive under lower-case keys: bookId becomes bookid and bookName
        // becomes bookname.
        assertEquals("1001", catalog.getStringExtra("bookid"));
        assertEquals("River", catalog.getStringExtra("bookname"));

        // A full class name as the path starts that class directly, and each query pair becomes a
        // string extra, so tab=2 arrives as the string 2.
        Intent named = launch("bdsc://sc/" + UserActivity.class.getName() + "?from=host&tab=2");
        assertEquals(UserActivity.class.getName(), named.getComponent().getClassName());
        assertEquals("host", named.getStringExtra("from"));
        assertEquals("2", named.getStringExtra("tab"));

        // No read url: nothing opens, the trampoline still closes.
        assertNull(launch(null));
    }

    /** A read url whose query holds a web address (slashes after the "?") still opens its page. */
    @Test
    public void aReadUrlWhoseQueryHoldsAWebAddressOpensItsPage() throws Exception {
        String page = "http://127.0.0.1:18081/book/detail";
        // Not encoded here: the url value holds :// and slashes after the question mark, and these
        // must not be read as part of the read url's own path.
        Intent web = launch("bdsc://sc/webview?url=" + page);
        assertEquals(CommWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }
}
