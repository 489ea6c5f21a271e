/*
 * Drives the home screen's bottom tab bar and its launch intent under Robolectric. The shown
 * helper finds the fragment visible in the center container, and the tab test checks it after each
 * click. The back key is then pressed twice to show that only the second press finishes the
 * activity. A second test launches with a view URI and expects it passed on to the news detail
 * screen.
 */
package com.news.yazhidao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.fragment.ToutiaoFragment;
import com.news.up.R;
import com.news.yazhidao.fragment.SettingFragment;
import com.news.yazhidao.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Returns the last non-hidden fragment in the center container, or null if there is none;
     * fragments attached to other containers are skipped by the id check.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.center_layout && !f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void bottomTabsSwitchFragmentsAndBackTwiceQuits() {
        // The home screen loads its feed from the news server, so the server is started before the
        // activity is built.
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fragment transactions are applied through posted messages, so the main looper is idled
        // before the visible fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ToutiaoFragment);

        ViewGroup tabs = home.findViewById(R.id.tool_layout);
        // Five tabs are expected. The clicks below use indexes 4, 1 and 0, which must show the
        // settings, video and news feed fragments.
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof SettingFragment);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof VideoFragment);
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ToutiaoFragment);

        // The first back press only shows the quit hint toast and leaves the activity running. The
        // second press, sent straight after it, must finish the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.double_click_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDataUriOpensTheDetail() {
        Uri uri = Uri.parse("http://127.0.0.1:18080/news/7");
        Intent launch = new Intent(Intent.ACTION_VIEW, uri);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // The forward to the details screen happens during setup, so it is already recorded as the
        // next started activity, and it must carry the same URI as its data.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(uri, details.getData());
    }
}
