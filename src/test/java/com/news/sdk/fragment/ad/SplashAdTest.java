package com.news.sdk.fragment.ad;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.ImageCache;
import com.news.sdk.util.ObjectStorage;

import java.io.File;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        // the app fetches the splash ad in the background; it is saved with its image for the next start
        NetInterfaceManager.getInstance().fetchSplashAd();
        final String image = NewsServer.BASE_URL + "/img/splash.png";
        waitFor(() -> new File(ImageCache.getPath(image)).length() > 0);
        AdItem saved = (AdItem) ObjectStorage.getInstance().loadObject("ad");
        assertEquals("splash-1", saved.adspace.id);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ADFragment show() {
        ADFragment fragment = new ADFragment();
        fragment.setActivityIntent(new Intent(activity, Activity.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void cachedAdShowsWithSkipRingAndGoesOnAfterThreeSeconds() throws Exception {
        show();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_skip).getVisibility());
        waitFor(() -> NewsServer.adHits().toString().contains("ev=impression&aid=splash-1"));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void adClickOpensTheAdPageNext() throws Exception {
        show();
        activity.findViewById(R.id.splash_ad_iamge).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsServer.BASE_URL + "/page/1001", next.getData().toString());
    }
}
