package com.news.sdk.fragment.ad;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dialog.MessageDialog;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;

import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadTest {

    private Activity activity;
    private AdItem ad;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<NewsItem> feed = new ArrayList<>();
        NetInterfaceManager.getInstance().fetchNewsData(0, 1, feed::addAll, null);
        waitFor(() -> !feed.isEmpty());
        ad = (AdItem) feed.get(2);
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onMobileDataTheDownloadWaitsForTheUsersYes() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        NetInterfaceManager.getInstance().sendAdEvent(activity, ad, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());

        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(1, shadowOf(dm).getRequestCount());
        waitFor(() -> NewsServer.adHits().toString().contains("ev=download_show&clickid="));
        assertTrue(NewsServer.adHits().get(0).contains("acttype=1"));
    }

    @Test
    public void onWifiTheDownloadStartsAtOnce() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        NetInterfaceManager.getInstance().sendAdEvent(activity, ad, 1);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(dm).getRequestCount() == 1);
    }
}
