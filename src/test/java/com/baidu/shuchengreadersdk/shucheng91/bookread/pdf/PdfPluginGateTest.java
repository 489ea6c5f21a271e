/*
 * Checks that PdfViewActivity.openPdf, with no parser plugin file present, shows a CommDialog that
 * is still open and starts no activity from the calling activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 7: without the PDF parser plugin, opening a PDF offers the plugin instead of the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfPluginGateTest {

    @Test
    public void offersThePluginWhenItIsMissing() {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        // The plugin's folder is fixed once per process: a plugin another test installed is removed.
        new java.io.File(PlugInUtil.LIB_DIR + System.mapLibraryName("pdfparser")).delete();
        // The path from getPdfParserPath is deleted too, so the plugin is missing from both places
        // the test clears.
        new java.io.File(PlugInUtil.getPdfParserPath()).delete();
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();

        PdfViewActivity.openPdf(shelf, "/sdcard/book.pdf", 0);
        // Runs pending main-looper work, so a dialog that openPdf posts is already showing when
        // the latest dialog is read.
        ShadowLooper.idleMainLooper();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof CommDialog);
        assertTrue(offer.isShowing());
        assertNull(org.robolectric.Shadows.shadowOf(shelf).getNextStartedActivity());
    }
}
