/*
 * Tests the settings tab, the fifth bottom tab of the home screen. It covers the version label,
 * the reading history link and the push switch, then clearing the cache, then checking for updates
 * with the news server running and with it stopped. Dialog and toast results are read from
 * Robolectric's latest-dialog and latest-toast records. Work done off the main thread is waited on
 * with loops that sleep and idle the looper. The nested shadow replaces the WebView icon database
 * for the cache test only.
 */
package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebIconDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.news.sdk.activity.NewsReadHistoryActivity;
import com.news.sdk.dao.SearchHistoryDao;
import com.news.sdk.net.bean.ConfigEntry;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void moreTabShowsTheVersionOpensHistoryAndTogglesPush() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.0.2", ((TextView) home.findViewById(R.id.setting_version_name)).getText().toString());

        home.findViewById(R.id.setting_news_history_layout).performClick();
        assertEquals(NewsReadHistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        CheckBox push = home.findViewById(R.id.setting_push_content);
        // The push switch is compared with its state before the click, so the test holds whichever
        // way the setting starts. The expected visibility of the push sub-options also follows
        // that earlier state.
        boolean was = push.isChecked();
        home.findViewById(R.id.setting_push_layout).performClick();
        assertEquals(!was, push.isChecked());
        assertEquals(was ? View.VISIBLE : View.GONE, home.findViewById(R.id.setting_push_sub).getVisibility());
    }

    /** The icon store comes from the WebView provider, which the test host lacks. */
    @Implements(WebIconDatabase.class)
    public static class ShadowIconDatabase {
        @Implementation
        protected static WebIconDatabase getInstance() {
            // Returns an anonymous subclass in which each overridden method does nothing. Code
            // that opens, closes, clears or queries the icon store then runs without a WebView
            // provider.
            return new WebIconDatabase() {
                public void open(String path) { }
                public void close() { }
                public void removeAllIcons() { }
                public void requestIconForPageUrl(String url, IconListener listener) { }
                public void bulkRequestIconForPageUrl(android.content.ContentResolver cr, String where,
                        IconListener listener) { }
                public void retainIconForPageUrl(String url) { }
                public void releaseIconForPageUrl(String url) { }
            };
        }
    }

    /**
     * The icon database shadow is applied to this test only.
     */
    @Test
    @Config(shadows = ShadowIconDatabase.class)
    public void clearCacheWipesSearchHistoryAndSaysSo() throws Exception {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A search entry is stored first, so the empty list checked at the end shows that the
        // clear removed something.
        ConfigEntry search = new ConfigEntry();
        search.setName("weather");
        SearchHistoryDao.getInstance().insert(search);
        assertTrue(!SearchHistoryDao.getInstance().getAllSearches().isEmpty());

        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.setting_clean_cache_layout).performClick();
        // The confirm dialog's positive button starts the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // The clearing finishes off the main thread. Up to 400 rounds of a 25 ms sleep plus a
        // looper idle, about 10 seconds, wait for the result toast.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(home.getString(R.string.setting_clean_cache_success), ShadowToast.getTextOfLatestToast());
        assertTrue(SearchHistoryDao.getInstance().getAllSearches().isEmpty());
    }

    @Test
    public void checkForUpdatesKeepsTheNoNewVersionAnswerAndSaysWhenOffline() throws Exception {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the installed app is the server's latest version
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionCode = 410000;
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The update check answers asynchronously, so the loop waits up to about 10 seconds for
        // the dialog's no-new-version panel to show.
        home.findViewById(R.id.setting_upgrade_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View noNewVersion = dialog.findViewById(R.id.complete_layout);
        for (int i = 0; i < 400 && noNewVersion.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further real pause and idle check that the dialog stays open with the answer instead
        // of closing by itself right after showing it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, noNewVersion.getVisibility());
        // The positive button must dismiss the dialog.
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());

        // offline: the stand-in server is gone
        ((Runnable) System.getProperties().remove("newsserver.owner")).run();
        // Removing the property and running the Runnable it held took the server down. The same
        // check must now close its dialog and show the no-network toast, and the loop waits up to
        // about 10 seconds for the dialog to close.
        home.findViewById(R.id.setting_upgrade_layout).performClick();
        dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 400 && dialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals(home.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // Starts the server again so that later tests find it running.
        newsserver.NewsServer.start();
    }
}
