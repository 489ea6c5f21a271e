/*
 * Exercises the SDK update flow against the local book server. The setup fetches the upgrade
 * answer for version code 402 and parses it into the Patch that every test compares with. Two
 * tests download the patch's APK with Downloader and check FileUtils.verifyAndRename with a
 * matching and a wrong md5. Two go through UpdateManager2: one runs the background check that
 * stores the patch in shared preferences, the other runs the whole ask, download and install
 * chain. Waits are polling loops of 25 ms steps with a cap, since the work runs on other threads.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.Downloader;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.NetworkUtil;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.PatchParser;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import com.baidu.shuchengreadersdk.shucheng.TestServers;

import bookserver.BookServer;

/** The SDK update's check answer, its dialog, APK download, md5 check and install, as the update manager chains them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDownloadTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Patch patch;
    private String cacheDir;

    @Before
    public void checkForUpdate() throws Exception {
        TestServers.startBookServer();
        String answer = NetworkUtil.fetchText(BookServer.BASE_URL + "/v1/91down/upgrade?versioncode=402");
        // parseFlag must give 1 before the patch is parsed; any other flag in the server's answer
        // stops every test here.
        assertEquals(1, PatchParser.getInstance().parseFlag(answer));
        patch = PatchParser.getInstance().parsePatch(answer);
        // Ends in a separator so file names can be appended by plain concatenation. The
        // TemporaryFolder rule removes the folder after each test.
        cacheDir = temp.getRoot().getAbsolutePath() + File.separator;
    }

    /** Downloads the patch's APK into the cache folder; returns the url the download reports. */
    private String download() throws InterruptedException {
        // One-slot arrays let the anonymous callback leave results that the polling loop below
        // reads.
        final String[] done = new String[1];
        final int[] error = {0};
        new Downloader().download(patch.getUrl(), cacheDir + FileUtils.fileNameFromUrl(patch.getUrl()), false,
                new DownloadCallback<Integer>() {
                    @Override
                    public void onError(int errorStatusCode, Exception e) {
                        // A zero status is stored as -1 because the wait loop treats 0 as still
                        // running. Without this, an error with code 0 would keep the loop waiting
                        // the full 20 seconds.
                        error[0] = errorStatusCode == 0 ? -1 : errorStatusCode;
                    }

                    @Override
                    public void onComplete(Integer result, String url) {
                        done[0] = url;
                    }
                }, -1, RuntimeEnvironment.getApplication());
        // At most 800 sleeps of 25 ms, about 20 seconds; the loop ends on completion or on any
        // error.
        for (int i = 0; i < 800 && done[0] == null && error[0] == 0; i++) {
            Thread.sleep(25);
        }
        // If neither callback arrives in time, error stays 0 and the method returns null.
        assertEquals(0, error[0]);
        return done[0];
    }

    @Test
    public void downloadedUpdatePassesTheMd5CheckAndIsKeptUnderItsSum() throws Exception {
        String url = download();

        // A matching sum makes verifyAndRename return true and leaves the APK under the name
        // apkFileName derives from that md5.
        assertTrue(FileUtils.verifyAndRename(cacheDir, url, patch.getMd5()));
        assertTrue(new File(cacheDir, FileUtils.apkFileName(patch.getMd5())).exists());
    }

    @Test
    public void downloadWithAnotherSumIsDropped() throws Exception {
        String url = download();

        // With a sum that differs from the patch's, the call returns false and the downloaded file
        // under its url name is gone.
        assertFalse(FileUtils.verifyAndRename(cacheDir, url, "00000000000000000000000000000000"));
        assertFalse(new File(cacheDir, FileUtils.fileNameFromUrl(patch.getUrl())).exists());
    }
    @Test
    public void backgroundCheckFindsTheNewerVersionAndKeepsItsPatch() throws Exception {
        com.baidu.shuchengreadersdk.shucheng.Wifi.connect();
        com.baidu.shuchengreadersdk.shucheng.api.Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The check runs at most once in 30 minutes; an earlier check in this process would hold it back.
        UpdateManager2.lastCheckTime = 0;
        // Holds the request code, error code and obj from the callback. The request code is
        // nonzero, so a filled result[0] ends the wait below.
        final int[] result = new int[3];
        // Uses the same version code as the setup query, so the patch the manager keeps is
        // expected to be the one parsed there.
        UpdateManager2.getInstance(activity).checkUpdateAsync(10003, "testapp", 402, new com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback() {
            @Override
            public void onUpdateResult(int requestCode, int updateMethod, int errorCode, int obj) {
                result[0] = requestCode;
                result[1] = errorCode;
                result[2] = obj;
            }
        });
        for (int i = 0; i < 800 && result[0] == 0; i++) {
            Thread.sleep(25);
        }

        assertEquals(10003, result[0]);
        assertEquals(25, result[1]);
        // The stored value doubles as the failure message.
        String kept = activity.getSharedPreferences("update_config", 0).getString("update_patch", "");
        assertTrue(kept, kept.contains(patch.getMd5()));
    }

    @Test
    public void updateCheckAsksThenDownloadsTheCheckedApkAndInstallsIt() throws Exception {
        com.baidu.shuchengreadersdk.shucheng.Wifi.connect();
        // Mounts external storage so the update cache lands on it, as the last assertion requires.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        com.baidu.shuchengreadersdk.shucheng.api.Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Removes an APK left by an earlier run, so the installed file must come from this
        // download.
        new File(FileUtils.getCachePath(), FileUtils.apkFileName(patch.getMd5())).delete();

        UpdateManager2.getInstance(activity).checkAppUpdate(10001, "4.0.2", 402, "",
                new com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback() {
                    @Override
                    public void onUpdateResult(int requestCode, int updateMethod, int errorCode, int obj) {
                    }
                });
        AlertDialog ask = null;
        // Waits for the question dialog. ProgressDialog is a subclass of AlertDialog, so any
        // progress dialog shown during the check is skipped and the wait goes on.
        for (int i = 0; i < 800 && ask == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            ask = latest instanceof ProgressDialog ? null : latest;
        }
        assertEquals(patch.getDesc(), shadowOf(ask).getMessage().toString());
        // Accepting the update starts the chain that ends in the install intent polled for below.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = null;
        for (int i = 0; i < 800 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            // The install intent is read from the application's queue of started activities, and
            // each round also advances the main looper by 25 ms.
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(FileUtils.apkFileName(patch.getMd5()), apk.getName());
        assertTrue(apk.isFile());
        // kept in the app's folder on storage
        assertEquals(new File(Environment.getExternalStorageDirectory(), PathUtil.getAppDir() + "/updatemgr/cache"), apk.getParentFile());
    }
}
