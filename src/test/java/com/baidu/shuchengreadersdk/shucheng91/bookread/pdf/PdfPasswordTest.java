package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Job 7: with the plugin installed, a protected PDF asks for its password until the reader gives up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = PdfPasswordTest.ProtectedPdf.class)
public class PdfPasswordTest {

    /** The platform renderer, which refuses a protected document (it does not run under Robolectric). */
    @Implements(PdfRenderer.class)
    public static class ProtectedPdf {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
            throw new SecurityException("password protected");
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void protectedPdfAsksForThePassword() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File plugin = new File(PlugInUtil.LIB_DIR + System.mapLibraryName("pdfparser"));
        plugin.getParentFile().mkdirs();
        plugin.createNewFile();
        File pdf = tmp.newFile("locked.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 encrypted".getBytes("US-ASCII"));
        }

        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        PdfViewActivity.openPdf(shelf, pdf.getPath(), 1);
        plugin.delete();
        Intent opened = shadowOf(shelf).getNextStartedActivity();
        PdfViewActivity reader = Robolectric.buildActivity(PdfViewActivity.class, opened).setup().get();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CustomDialog && prompt.isShowing());
        ((EditText) find(prompt.getWindow().getDecorView(), EditText.class, null)).setText("secret");
        find(prompt.getWindow().getDecorView(), TextView.class, reader.getString(R.string.sc_common_btn_confirm)).performClick();
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        assertFalse(reader.isFinishing());

        find(again.getWindow().getDecorView(), TextView.class, reader.getString(R.string.sc_cancel)).performClick();
        assertTrue(reader.isFinishing());
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
