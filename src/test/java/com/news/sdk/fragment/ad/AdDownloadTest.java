/*
 * Taps the download ad row of channel 1's list and checks how the download is started and
 * reported. setUp loads the channel until the list has more than two rows and asserts that row 2
 * is an AdItem. network sets the active connection type through the ConnectivityManager shadow;
 * the type decides whether the tap asks for confirmation first. Progress is read from the
 * DownloadManager shadow's request count and from NewsServer.adHits, the ad tracking requests the
 * server received.
 */
package com.news.sdk.fragment.ad;

import static com.news.sdk.NewsTestSupport.advance;
import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.dialog.MessageDialog;
import com.news.sdk.fragment.NewsFragment;
import com.news.sdk.net.bean.adbean.AdItem;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The download ad row of a channel list, tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadTest {

    private Application app;
    private FragmentActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        app = NewsTestSupport.setUp();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = NewsFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        list = (ListView) fragment.getView().findViewById(R.id.news_listView);
        // Each poll advances 1100 ms until at least three rows exist, so that position 2 is
        // present.
        waitFor(() -> { advance(1100); return list.getCount() > 2; });
        assertTrue(list.getAdapter().getItem(2) instanceof AdItem);
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as connected and available, with the given type and subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onMobileDataTheDownloadWaitsForTheUsersYes() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        // On mobile data the tap opens a MessageDialog and queues no download yet.
        list.performItemClick(null, 2, 2);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());

        // Positive queues exactly one request, followed by a download_show hit that carries a
        // clickid and acttype=1.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(1, shadowOf(dm).getRequestCount());
        waitFor(() -> NewsServer.adHits().toString().contains("ev=download_show&clickid="));
        assertTrue(NewsServer.adHits().toString().contains("acttype=1"));
    }

    @Test
    public void onWifiTheDownloadStartsAtOnceAndItsEndIsReportedAndInstalled() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi the request is queued with no dialog first.
        list.performItemClick(null, 2, 2);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(dm).getRequestCount() == 1);

        Cursor download = dm.query(new DownloadManager.Query());
        download.moveToFirst();
        // The completion broadcast carries the id that the DownloadManager query returns for the
        // queued request, as the system would send it at completion.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID))));
        // Completion leads to download_done and install hits. The install intent, with the APK
        // MIME type, is started on the application rather than on the activity.
        waitFor(() -> { advance(1100); return NewsServer.adHits().toString().contains("ev=install&clickid="); });
        assertTrue(NewsServer.adHits().toString().contains("ev=download_done&clickid="));
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }
}
