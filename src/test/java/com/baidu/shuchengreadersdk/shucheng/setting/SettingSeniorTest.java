/*
 * Tests the senior settings screen and what it leads to: the keep-screen-on choice stored by
 * PowerHelper, the full-screen switch of the reading UI screen in ReaderSettings, and cache
 * clearing. The setup initialises the SDK and builds a fresh SettingSenior for each test. The
 * cache test writes a small EPUB to mounted storage and opens it in TextViewerActivity so the
 * reader unpacks a chapter into its temp folder. It then reaches the senior screen through the
 * reader's menu and checks that clearing removes the unpacked file but keeps the book.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.findList;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.CacheClearManager;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.SettingReadUIActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingSeniorTest {

    private SettingSenior senior;

    @Before
    public void open() {
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        senior = Robolectric.buildActivity(SettingSenior.class).setup().get();
    }

    @Test
    public void keepScreenOnChoiceIsSavedAndShown() {
        // The click opens a dialog holding a list of options; idling lets the dialog show before
        // the list is looked up in its decor view.
        senior.findViewById(R.id.panel_keep_screen_on).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(options);

        // Picks position 3 (id 3). The saved value is that same 3, and the label shown is the
        // fourth entry of sc_options_keep_screen_on, so list position and stored value line up.
        options.performItemClick(null, 3, 3);

        assertEquals(3, PowerHelper.getKeepScreenOn());
        String[] labels = senior.getResources().getStringArray(R.array.sc_options_keep_screen_on);
        assertEquals(labels[3], ((TextView) senior.findViewById(R.id.text_keep_screen_on)).getText().toString());
    }

    /** The reading UI screen opens; full screen is saved and its preview drops the status bar. */
    @Test
    public void readUiEntryOpensTheReadUiSettings() {
        // Starting in windowed mode keeps the status bar preview visible at first, so the toggle's
        // effect can be seen.
        ReaderSettings.getInstance().setFullScreen(false);
        senior.findViewById(R.id.read_setting_layout).performClick();

        Intent next = shadowOf(senior).getNextStartedActivity();
        SettingReadUIActivity readUi = Robolectric.buildActivity(SettingReadUIActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, readUi.findViewById(R.id.state_bar).getVisibility());
        readUi.findViewById(R.id.screen_control).performClick();

        assertTrue(ReaderSettings.getInstance().isFullScreen());
        assertTrue(readUi.findViewById(R.id.screen_checkbox).isSelected());
        assertEquals(View.GONE, readUi.findViewById(R.id.state_bar).getVisibility());
    }

    /** Clear cache (reader menu, senior settings): the dialog tells the size, OK empties what the reader cached. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clearCacheEmptiesWhatTheReaderCached() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File book = new File(PathUtil.getShelfPath(), "cached.epub");
        book.getParentFile().mkdirs();
        // Writes a minimal EPUB: container.xml points to content.opf, whose manifest and spine
        // list one chapter, ch1.xhtml.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book))) {
            // Entry names and contents alternate in this array, so the loop steps by 2.
            String[] entries = {"META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"content.opf\"/></rootfiles></container>",
                    "content.opf", "<package><manifest><item id=\"c1\" href=\"ch1.xhtml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>",
                    "ch1.xhtml", "<html><body><p>First words.</p></body></html>"};
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        TextViewerActivity reader = openViewer(new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath()));
        // Opening the book is expected to unpack the chapter here, and the clear must later remove
        // it.
        File cached = new File(PathUtil.getRootPath(), "temp/cached_epub/ch1.xhtml");
        assertTrue(cached.isFile());

        reader.showMenu();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.senior).performClick();
        // The reader starts the senior screen for a result, and that intent is used to build the
        // screen here.
        SettingSenior screen = Robolectric.buildActivity(SettingSenior.class,
                shadowOf(reader).getNextStartedActivityForResult().intent).setup().get();
        screen.findViewById(R.id.layout_clear_cache).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sums the sizes of all files under the unpacked book's folder. cacheSize may count more
        // than this folder, so only a lower bound is asserted.
        long size = Files.walk(cached.getParentFile().toPath()).mapToLong(f -> f.toFile().isFile() ? f.toFile().length() : 0).sum();
        assertTrue(CacheClearManager.cacheSize >= size);
        assertEquals(screen.getString(R.string.sc_tv_clear_notice, CacheFileUtil.formatSize(CacheClearManager.cacheSize)),
                ((TextView) dialog.findViewById(R.id.tv_clear_notice)).getText().toString());
        dialog.findViewById(R.id.btn_clear_ok).performClick();
        settle();

        assertFalse(cached.exists());
        // The book itself is not cache and must survive the clear.
        assertTrue(book.isFile());
        assertEquals(screen.getString(R.string.sc_clear_cache_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message)).getText().toString());
    }
}
