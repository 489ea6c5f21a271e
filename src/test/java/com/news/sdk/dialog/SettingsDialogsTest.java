/*
 * Opens DialogHelper's settings dialogs on a bare activity and fetches each one through
 * ShadowDialog.getLatestDialog. Each dialog reports to a ClickCallback. Picked records the index
 * passed to onSelected and whether onClick ran. The tests then feed the picked values into
 * Settings and check the label, the image mode and the WebView text zoom that follow from them.
 */
package com.news.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.ListView;

import com.news.sdk.NewsTestSupport;
import com.news.sdk.R;
import com.news.sdk.util.BrowserSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsDialogsTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * index starts at -1, so a callback that never fired can be told apart from a choice of 0.
     */
    static class Picked extends ClickCallback {
        int index = -1;
        boolean clicked;

        @Override
        public void onSelected(int selectedIndex) {
            index = selectedIndex;
        }

        @Override
        public void onClick(android.view.View v) {
            clicked = true;
        }
    }

    @Test
    public void fontSizeDialogReportsTheTappedSizeAndTheWebViewUsesIt() {
        Picked picked = new Picked();
        DialogHelper.showFontSizeDialog(activity, picked);
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_center_listview);
        assertEquals(4, list.getAdapter().getCount());
        // This taps row 3 of four, the last one. Confirming with the positive button reports
        // FONT_SIZE_X_BIG_INDEX and closes the dialog.
        list.performItemClick(null, 3, 3);
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(Settings.FONT_SIZE_X_BIG_INDEX, picked.index);
        assertFalse(dialog.isShowing());

        Settings.setFontSizeIndex(picked.index);
        assertEquals(activity.getString(R.string.font_size_x_big_type), Settings.getFontSizeLabel(activity));
        WebView webView = new WebView(activity);
        // setupWebView reads the stored font index; the x-big index gives a text zoom of 150.
        BrowserSettings.getInstance().setupWebView(webView);
        assertEquals(150, webView.getSettings().getTextZoom());
    }

    @Test
    public void imageModeDialogStartsAtTheStoredModeAndAnUnknownModeFallsBackToBigImages() {
        Settings.setMobileImageMode(2);
        Picked picked = new Picked();
        // With mode 2 stored and positive pressed before any tap, the dialog reports the stored
        // mode, 2, as the selected index.
        DialogHelper.showSearchEngineDialog(activity, picked);
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(2, picked.index);

        // Mode 7 is outside the listed modes, so the label falls back to big images. Afterwards
        // getMobileImageMode is asserted to read 0, even though 2 was stored.
        assertEquals(activity.getString(R.string.mobile_big_image), Settings.getMobileImageLabel(activity, 7));
        assertEquals(0, Settings.getMobileImageMode());
    }

    @Test
    public void cleanCacheDialogConfirmsOnPositiveOnly() {
        Picked picked = new Picked();
        DialogHelper.showCleanCacheDialog(activity, picked);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Negative must not reach onClick; a second dialog is then opened for the positive case.
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(picked.clicked);
        DialogHelper.showCleanCacheDialog(activity, picked);
        ((MessageDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.positive).performClick();
        assertEquals(true, picked.clicked);
    }
}
