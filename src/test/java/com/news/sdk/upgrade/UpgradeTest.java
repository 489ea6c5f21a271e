/*
 * Checks UpgradeManager's update flows against NewsServer on a bare activity. apk gives the
 * download path built from UpgradeUtils' directory and file name. setUp deletes any file there, so
 * each test's download starts fresh. The silent check downloads the APK before offering a confirm
 * dialog; the dialog check shows its own UpgradeDialog, closes it and starts the install.
 * installApk is also called directly with a mismatched MD5.
 */
package com.news.sdk.upgrade;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.dialog.MessageDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeTest {

    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = NewsTestSupport.setUp();
        // Without this delete, apk().length() > 0 could pass on a file from an earlier test.
        apk().delete();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Where the downloader saves the APK: under this test's external storage. */
    private static File apk() {
        return new File(android.os.Environment.getExternalStorageDirectory(), UpgradeUtils.UPGRADE_DIR + File.separator + UpgradeUtils.APK_NAME);
    }

    @Test
    public void silentCheckDownloadsThenOffersTheCheckedApk() throws Exception {
        UpgradeManager.getInstance().checkUpdateSilently(activity);
        // The wait is for a MessageDialog that is both latest and showing; its message is the
        // server's release note.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(R.id.message_confirm);
        assertEquals("Faster feed and a new channel editor.", message.getText().toString());
        // The APK is already saved by the time the dialog appears.
        assertTrue(apk().length() > 0);

        dialog.findViewById(R.id.positive).performClick();
        // The install intent is started on the application and has the APK MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void checkWithDialogClosesItAndInstallsAtOnce() throws Exception {
        UpgradeManager.getInstance().checkUpdateWithDialog(activity);
        // The manager's dialog field is read right after the call, while the check is still
        // running.
        final UpgradeDialog checking = UpgradeManager.getInstance().dialog;
        assertTrue(checking.isShowing());
        waitFor(() -> !checking.isShowing());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The install intent's data path ends with the APK file name.
        assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith(UpgradeUtils.APK_NAME));
    }

    @Test
    public void apkWithAnotherMd5IsNotInstalled() throws Exception {
        com.news.sdk.bean.AppUpItem item = new com.news.sdk.bean.AppUpItem();
        item.setMd5("00000000000000000000000000000000");
        File apk = new File(app.getCacheDir(), "other.apk");
        java.nio.file.Files.write(apk.toPath(), new byte[] {1, 2, 3});
        // installApk checks the written file against the item's MD5, and the test expects no
        // activity to be started.
        UpgradeUtils.installApk(apk.getPath(), item);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
