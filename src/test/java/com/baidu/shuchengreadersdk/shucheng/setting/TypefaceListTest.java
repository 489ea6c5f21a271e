/*
 * Tests the font screen of the reader settings against the local book server. The list shows the
 * default font first, then the fonts the server offers, and a listed font can be downloaded and
 * then chosen. The setup connects Wi-Fi, starts the server, initialises the SDK, resets
 * TypefaceConfig and registers a bound download service, since Robolectric starts no real service
 * on bindService. The download test finds rows by their shown name, waits for the font file and
 * then for the row to offer its use radio. It then taps the row and expects the screen to finish
 * with RESULT_OK.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceConfig;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The font screen of the reader settings: the default font, then the fonts the book server offers, to download and apply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceListTest {

    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        TypefaceConfig.reset();
        Application app = RuntimeEnvironment.getApplication();
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadManagerService.class), downloads);
    }

    @Test
    public void listsTheDefaultFontThenTheServerFonts() throws Exception {
        TypefaceActivity activity = Robolectric.buildActivity(TypefaceActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Waits up to 200 rounds of about 25 ms for at least three items: the default font plus
        // the two server fonts checked below.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TypefaceEntity) {
                // Only TypefaceEntity items are collected, and getPrice gives the value the
                // assertions compare with font names.
                names.add(((TypefaceEntity) item).getPrice());
            }
        }
        assertEquals(activity.getString(R.string.sc_string_defaule), names.get(0));
        assertTrue(names.toString(), names.contains("Plain Serif"));
        assertTrue(names.toString(), names.contains("Plain Mono"));
    }

    /** The row showing the font of that name, once the list shows it. */
    private static View row(TypefaceActivity activity, String name) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Scans only the rows currently laid out, and scans them again each round because the
        // list's children can change between rounds. After 800 rounds, about 20 seconds of looper
        // time, the method fails.
        for (int i = 0; i < 800; i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView label = (TextView) list.getChildAt(c).findViewById(R.id.typeface_name);
                if (label != null && name.equals(label.getText().toString())) {
                    return list.getChildAt(c);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void downloadsAFontThenAppliesIt() throws Exception {
        // Removes the font file so the row offers a download in place of use.
        new File(PathUtil.resolveExternalPath(TypefaceConfig.fontDirPath) + "Plain Serif.ttf").delete();
        ReaderSettings.getInstance().setTypeface("", 0);
        TypefaceActivity activity = Robolectric.buildActivity(TypefaceActivity.class).setup().get();

        row(activity, "Plain Serif").findViewById(R.id.btn_typeface_install).performClick();
        // Polls until TypefaceConfig sees the font file, advancing the looper 25 ms per round so
        // download callbacks can run.
        for (int i = 0; i < 800 && !TypefaceConfig.isTypefaceFileExists("Plain Serif"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(TypefaceConfig.isTypefaceFileExists("Plain Serif"));

        // Installed, the row offers the font for use instead of the download.
        View installed = row(activity, "Plain Serif");
        for (int i = 0; i < 800 && installed.findViewById(R.id.btn_typeface_use_radio).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            // Looks the row up again each round, since the view found earlier may no longer show
            // this font after the list redraws.
            installed = row(activity, "Plain Serif");
        }
        // Tapping the row's right panel applies the font: the name is saved, and the screen sets
        // RESULT_OK and finishes, as the assertions below check.
        installed.findViewById(R.id.panel_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Plain Serif", ReaderSettings.getInstance().getTypefaceName());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
