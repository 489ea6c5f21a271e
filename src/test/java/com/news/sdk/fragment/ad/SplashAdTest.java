/*
 * Checks the splash screen's cached ad across two app starts. setUp completes the first start and
 * waits until both the image file in ImageCache and the AdItem stored under "ad" in ObjectStorage
 * exist. show then builds a fresh SplashActivity that must find them, so each test depends on
 * setUp finishing. Tracking is read through NewsServer.adHits and navigation through the activity
 * shadow's started intents.
 */
package com.news.sdk.fragment.ad;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.ImageCache;
import com.news.sdk.util.ObjectStorage;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.SplashActivity;

import java.io.File;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashAdTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        // the first start has no ad yet: the splash goes on to the home screen, which fetches the
        // splash ad and saves it with its image for the next start
        final Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The poll runs in 100 ms steps. peek leaves the intent in place for the get on the next
        // line.
        waitFor(() -> { NewsTestSupport.advance(100); return shadowOf(first).peekNextStartedActivity() != null; });
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        final String image = NewsServer.BASE_URL + "/img/splash.png";
        // ObjectStorage is read only after the image file is non-empty.
        waitFor(() -> new File(ImageCache.getPath(image)).length() > 0);
        AdItem saved = (AdItem) ObjectStorage.getInstance().loadObject("ad");
        assertEquals("splash-1", saved.adspace.id);
    }

    /** The next start of the app. */
    private void show() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void cachedAdShowsWithSkipRingAndGoesOnAfterThreeSeconds() throws Exception {
        show();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_skip).getVisibility());
        // The ad image view's background is a BitmapDrawable, drawn from the cached file.
        assertTrue(activity.findViewById(R.id.splash_ad_iamge).getBackground() instanceof BitmapDrawable);
        waitFor(() -> NewsServer.adHits().toString().contains("ev=impression&aid=splash-1"));
        // Right after the impression hit nothing has been started, so the ad is still on screen.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // On timeout the splash goes to HomeActivity with no data URI, unlike the click case
        // below.
        assertEquals(null, next.getData());
    }

    @Test
    public void adClickOpensTheAdPageNext() throws Exception {
        show();
        activity.findViewById(R.id.splash_ad_iamge).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The click starts an intent whose data is the ad's page URL on the server.
        assertEquals(NewsServer.BASE_URL + "/page/1001", next.getData().toString());
    }
}
