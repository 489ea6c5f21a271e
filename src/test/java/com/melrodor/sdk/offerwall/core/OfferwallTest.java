/*
 * Runs the offer-wall SDK end to end against a local OfferwallServer that stays up for the whole
 * class. The settings fragment starts a session, the wall opens in a dialog's WebView, and a
 * tapped offer link leads to a download, the installer, the install broadcast, an app launch and
 * reports to the server. Singletons are reset before each test by reflection. Each asynchronous
 * step is waited for with await, which idles the main looper between polls. The events the SDK
 * sends are read back from the server per device id, and one test stops the server to take the
 * offline path.
 */
package com.melrodor.sdk.offerwall.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.offerwall.Offerwall;
import com.melrodor.sdk.other.DownloadTask;
import com.melrodor.sdk.other.OfferwallDialog;
import com.melrodor.sdk.other.SessionManager;
import com.news.up.R;
import com.news.yazhidao.fragment.SettingFragment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import offerwallserver.OfferwallServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        OfferwallServer.start();
    }

    @AfterClass
    public static void stopServer() {
        OfferwallServer.stop();
    }

    /** The SDK's singletons outlive a test: a wall an earlier test started is not started again. */
    @Before
    public void freshSdk() throws Exception {
        // Both classes keep their singleton in a static field named instance, and nulling it
        // leaves no instance from an earlier test.
        for (String name : new String[] {"offerwall.core.OfferwallManager", "other.SessionManager"}) {
            Field f = Class.forName("com.melrodor.sdk." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Records each result as a string, so the whole history can be compared at once, for example
     * "[success]".
     */
    static class Recorder implements ResultCallback<Void> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(Void result) {
            calls.add("success");
        }

        @Override
        public void onFailure(int errorCode, String errorReason) {
            calls.add("failure " + errorCode);
        }
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms each round. The final
     * assertTrue turns a timeout into a test failure, and it evaluates done once more, so a result
     * reached after the last poll still counts.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void settingsStartTheWallAndAnOfferTakenThereDownloadsInstallsAndReports() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Recorder activated = new Recorder();

        // the More tab's settings start the SDK: session, then the installed-app list
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingFragment.newInstance()).commitNow();
        // The device id shows the session request got an answer, and everything the server records
        // is keyed by it.
        await(() -> SessionManager.getInstance().hasDeviceId());
        final String deviceId = SessionManager.getInstance().getDeviceId();
        assertEquals(OfferwallServer.BASE_URL + "/wall", SessionManager.getInstance().getOfferwallUrl());
        // The installed-app list goes out after the session, so it is awaited separately; it must
        // include the test's own package.
        await(() -> OfferwallServer.installed(deviceId) != null);
        assertTrue(OfferwallServer.installed(deviceId).contains(activity.getPackageName()));

        activity.findViewById(R.id.setting_offer_wall).performClick();
        // The button opens the dialog synchronously, so no await is needed before checking it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OfferwallDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The callback is set after the wall is open but before any offer is taken, so it receives
        // the activation that follows the install.
        Offerwall.setActivationCallback(activated);

        // the wall page as the dialog's WebView loads it; the user taps the first offer's link
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String html;
        // Robolectric's WebView records URLs rather than fetching them, so the page is read here
        // from the URL the dialog last loaded.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The link is found by its visible text. In the HTML source the & in the href is written
        // as &amp;, which is undone before the URL reaches the client.
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">Plain Notes</a>").matcher(html);
        assertTrue(html, link.find());
        // A true return means the SDK handles the link itself instead of letting the page
        // navigate; this call is what starts the download.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1).replace("&amp;", "&")));

        // downloaded, then the installer opens on the file
        String pkg = "com.example.offer.notes";
        // The tracker gets an entry for the package once the download is handled, and that happens
        // asynchronously, hence the polling.
        await(() -> InstallTracker.getInstance().findInstall(pkg) != null);
        // the task the tap made, passed through a Parcel as an intent extra would pass it
        Parcel parcel = Parcel.obtain();
        // Writing the task and reading it back checks that its Parcelable code keeps the fields,
        // using flags 0 and the task class's loader.
        parcel.writeParcelable(InstallTracker.getInstance().findInstall(pkg), 0);
        parcel.setDataPosition(0);
        DownloadTask task = parcel.readParcelable(DownloadTask.class.getClassLoader());
        parcel.recycle();
        // The three fields are joined to check them in one assertion: offer id of-101, ad type 3,
        // app id 101.
        assertEquals("of-101 3 101", task.offerId + " " + task.adType + " " + task.appId);
        // The next started activity is the installer. Its APK MIME type and a non-empty file at
        // its data path show the download wrote the file.
        Intent installer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(new File(installer.getData().getPath()).length() > 0);

        // the system installs it (a launcher entry only, nothing is run) and tells the app
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Giving the package manager a launcher activity for the package is all that "installed"
        // means here, so the app can find and start it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, info);
        // the package manager finds the manifest's receiver for it, which the broadcast reaches
        // (Robolectric registers manifest receivers without their data scheme, so it goes to it by name)
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(added, 0);
        // Exactly one receiver must match, so the broadcast below has a single target.
        assertEquals(1, receivers.size());
        activity.sendBroadcast(added.setClassName(activity, receivers.get(0).activityInfo.name));
        // Idling the main looper delivers the queued broadcast before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The receiver opens the new app through the launcher activity registered above, pkg.Main.
        assertEquals(new ComponentName(pkg, pkg + ".Main"), opened.getComponent());
        await(() -> activated.calls.size() > 0);
        assertEquals("[success]", activated.calls.toString());
        // the install (5) and activation (6) reports go out on their own threads, in either order
        await(() -> lastTypes(OfferwallServer.events(deviceId)).containsAll(Arrays.asList(5, 6)));
        List<JsonObject> reported = OfferwallServer.events(deviceId);
        // Whichever of the last two events has type 6 is the activation; the other one is the
        // install.
        JsonObject activation = reported.get(reported.size() - 1).get("type").getAsInt() == 6
                ? reported.get(reported.size() - 1) : reported.get(reported.size() - 2);
        assertEquals("of-101", activation.get("offer_id").getAsString());
        // Once the activation is reported, the tracker no longer holds the package.
        assertFalse(InstallTracker.getInstance().findInstall(pkg) != null);
    }

    @Test
    public void anOfferLinkWithoutAnAdTypeStillDownloads() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingFragment.newInstance()).commitNow();
        await(() -> SessionManager.getInstance().hasDeviceId());
        activity.findViewById(R.id.setting_offer_wall).performClick();

        // the wall page's link to an offer, as a page that leaves out the ad type carries it
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String html;
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">Grey Weather</a>").matcher(html);
        assertTrue(html, link.find());
        // replaceFirst drops the first ad_type parameter together with the & before it, so
        // ?id=1&ad_type=3&app=2 becomes ?id=1&app=2.
        String url = link.group(1).replace("&amp;", "&").replaceFirst("&ad_type=[^&]*", "");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));

        String pkg = "com.example.offer.weather";
        // Reaching the tracker and the installer shows that the missing ad type did not stop the
        // download.
        await(() -> InstallTracker.getInstance().findInstall(pkg) != null);
        Intent installer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void settingsOpenedAgainReportThePreviousSessionsLength() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment first = SettingFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        await(() -> SessionManager.getInstance().hasDeviceId());
        final String deviceId = SessionManager.getInstance().getDeviceId();

        // the settings close (the SDK stops) and open again: the closed session's length goes out
        activity.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        SettingFragment second = SettingFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, second).commitNow();
        // the report waits for Wi-Fi or the next stop
        activity.getSupportFragmentManager().beginTransaction().remove(second).commitNow();
        // Type 1 is the session-length event, and any such event for this device passes.
        await(() -> OfferwallServer.events(deviceId).stream().anyMatch(e -> e.get("type").getAsInt() == 1));
    }

    @Test
    public void aWallTappedWhileTheServerIsOutOfReachSaysSo() throws Exception {
        // Stopping the class's server makes every request fail. finally starts it again so later
        // tests and stopServer find it running.
        OfferwallServer.stop();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SettingFragment.newInstance()).commitNow();
            activity.findViewById(R.id.setting_offer_wall).performClick();
            // The toast text must equal the SDK's error message exactly.
            await(() -> "读取应用失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
            // With no answer from the server, the session never got a device id.
            assertFalse(SessionManager.getInstance().hasDeviceId());
        } finally {
            OfferwallServer.start();
        }
    }

    /**
     * Returns the types of the last two events, or of fewer if there are fewer. Math.max keeps the
     * start at 0, so one event gives one type and none gives an empty list.
     */
    private static List<Integer> lastTypes(List<JsonObject> reported) {
        List<Integer> types = new ArrayList<>();
        for (int i = Math.max(0, reported.size() - 2); i < reported.size(); i++) {
            types.add(reported.get(i).get("type").getAsInt());
        }
        return types;
    }
}
