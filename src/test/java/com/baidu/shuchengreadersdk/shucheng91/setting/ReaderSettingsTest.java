/*
 * Checks that reader settings are kept across a simulated process restart, and that
 * restoreDefaults erases the stored values as well as the ones in memory. Each test writes through
 * the singleton, clears its cached instance by reflection, and then reads back from a fresh
 * getInstance, so each assertion reads what was stored.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.shucheng91.ApplicationInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReaderSettingsTest {

    @Before
    public void setUp() throws Exception {
        // Set before the first getInstance in each test, so the context is in place before any
        // settings object is built.
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        restart();
    }

    /** Drops the loaded settings, as a new process would start without them. */
    private static void restart() throws Exception {
        // Nulls the static field named instance by reflection, so a getInstance that caches in
        // that field has to build a new object instead of returning the one that already holds the
        // values in memory.
        Field instance = ReaderSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void readerSettingsSurviveARestart() throws Exception {
        ReaderSettings settings = ReaderSettings.getInstance();
        settings.setFontSize(26);
        settings.setRowSpacing(14);
        settings.setNightMode(true);
        settings.setTurnPageMode(0);
        settings.setFullScreen(false);

        restart();
        ReaderSettings reloaded = ReaderSettings.getInstance();

        assertEquals(26, reloaded.getFontSize());
        // The value is written with setRowSpacing and read with getLineSpacing, so both names must
        // reach the same stored value.
        assertEquals(14, reloaded.getLineSpacing());
        assertTrue(reloaded.isNightMode());
        assertFalse(reloaded.isDayMode());
        // scroll mode, under every name the reader uses for it
        assertEquals(0, reloaded.getPageTurnMode());
        assertEquals(0, reloaded.getReadMode());
        assertFalse(reloaded.isFullScreen());
    }

    @Test
    public void restoreDefaultsForgetsStoredValues() throws Exception {
        ReaderSettings settings = ReaderSettings.getInstance();
        settings.setFontSize(30);
        settings.restoreDefaults();

        restart();
        // 20 is the default that replaces the stored 30. If restoreDefaults only reset memory, the
        // reload would still read 30.
        assertEquals(20, ReaderSettings.getInstance().getFontSize());
    }
}
