/*
 * Robolectric tests that open a generated text book in TextViewerActivity, show its popup menu and
 * drive the brightness bar, its step button, the follow-the-system switch and the note switch.
 * Each test checks the effect on the window, on ReaderSettings and on the menu's views. openBook
 * builds a fresh activity for every test after fixing the shared settings, so the bar's starting
 * progress and the switches' starting states are known. menuView finds views inside the popup and
 * fails at once when one is absent; drag and waitFor feed the main looper by hand.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 6: the reader menu's brightness bar, its follow-the-system switch and the note-selection switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReaderMenuBrightnessTest {
    private TextViewerActivity activity;

    @Before
    public void openBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built so code reading this static field during setup sees the
        // test application.
        ApplicationInit.appContext = app;
        File book = new File(app.getFilesDir(), "menu.txt");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write("A short book for the reader menu.\nSecond line.\n".repeat(40).getBytes(StandardCharsets.UTF_8));
        }
        // ReaderSettings is one shared instance, so the values the assertions start from are set
        // here: power mode off leaves the bar enabled and brightness 128 is the progress the first
        // test expects.
        ReaderSettings.getInstance().setPowerMode(false);
        ReaderSettings.getInstance().setBrightness(128);
        TextDraw.longPressEnabled = true;
        Intent intent = new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath());
        activity = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        // Setup alone may not leave pagingReader set, so the test polls for it, up to 20 seconds.
        waitFor(() -> activity.pagingReader != null);
        activity.showMenu();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restore() {
        // The flag is static and outlives the test, so it is put back to on whatever a test left
        // it at.
        TextDraw.longPressEnabled = true;
    }

    @Test
    public void draggingTheBarSetsTheWindowBrightnessAndKeepsIt() {
        SeekBar bar = menuView(R.id.bar_brightness);
        assertEquals(128, bar.getProgress());
        assertTrue(bar.getWidth() > 0);

        // The finger ends three quarters along the bar, past its middle, so the progress must rise
        // above the starting 128.
        drag(bar, bar.getWidth() * 3 / 4);

        int level = bar.getProgress();
        assertTrue(level > 128);
        // With power mode off, the window brightness must equal the level converted with false as
        // the second argument.
        assertEquals(BrightnessUtils.brightnessToFloat(level, false),
                activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(level, ReaderSettings.getInstance().getBrightness());
        assertEquals(View.INVISIBLE, menuView(R.id.text_menu_item_1).getVisibility());

        // The step button adds 10 to both the setting and the bar, and the label shows a truncated
        // percentage of 255: a level of 190 becomes 200, and 100 × 200 / 255 = 78.4 shows as
        // "78%".
        menuView(R.id.btn_maxish_brightness).performClick();
        assertEquals(level + 10, ReaderSettings.getInstance().getBrightness());
        assertEquals(level + 10, bar.getProgress());
        assertEquals((int) (100.0 * (level + 10) / 255.0) + "%", ((TextView) menuView(R.id.text_menu_item_1)).getText().toString());
    }

    @Test
    public void followingTheSystemLocksTheBarUntilSwitchedBack() {
        View system = menuView(R.id.auto_bright);
        system.performClick();
        // Power mode 1 means the system's brightness is followed, so the bar and the minus button
        // are disabled until a second click restores 0.
        assertEquals(1, ReaderSettings.getInstance().getPowerMode());
        assertFalse(menuView(R.id.bar_brightness).isEnabled());
        assertFalse(menuView(R.id.btn_minish_brightness).isEnabled());

        system.performClick();
        assertEquals(0, ReaderSettings.getInstance().getPowerMode());
        assertTrue(menuView(R.id.bar_brightness).isEnabled());
    }

    @Test
    public void noteSwitchTurnsTextSelectionOffAndOn() {
        View note = menuView(R.id.reading);
        // The note view starts selected with selection mode on, and each click flips both
        // together.
        assertTrue(note.isSelected());
        note.performClick();
        assertFalse(activity.isSelectionMode());
        assertFalse(note.isSelected());
        note.performClick();
        assertTrue(activity.isSelectionMode());
        assertTrue(note.isSelected());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T menuView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // in the caller.
        T view = (T) activity.popupMenu.getContentView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** A finger put on the bar's left end and moved to x. */
    private static void drag(SeekBar bar, float x) {
        // All three events share one timestamp; the down lands at the left padding, where the
        // track starts, and the move and up land at x.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? bar.getPaddingLeft() : x, y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the main looper by 50 ms of virtual time and sleeps 20 ms of real
        // time so background work can progress; the last assert fails if the condition still does
        // not hold after 20 seconds.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
