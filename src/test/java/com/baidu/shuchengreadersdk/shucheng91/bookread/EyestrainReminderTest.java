/*
 * Drives the reading-time reminder from start to finish under Robolectric. Each test writes a
 * one-line text book, opens it in TextViewerActivity and waits for EyestrainManager's static timer
 * to appear. It then runs an EyestrainTimerTask by hand instead of waiting out the minutes, and
 * checks which activity the reader starts. The first test picks the time in SettingSenior's
 * dialog. The second sets the option directly, lets the countdown end while another screen covers
 * the book, and expects a fresh timer once the reader resumes. The timer, timerActive and the
 * ReaderSettings option are static and shared between tests, so the @After hook resets them.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.findList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.SettingSenior;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Job 6: a reading time set in the settings screen arms the reminder; when it is up the rest screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyestrainReminderTest {

    /**
     * Runs after each test, passing or failing, so a timer armed by one test cannot fire during a
     * later one. The option is set back before the cancel, matching the order the tests themselves
     * use.
     */
    @After
    public void stopTimer() {
        ReaderSettings.getInstance().setEyeStrainOption(0);
        EyestrainManager.cancelTimer();
    }

    @Test
    public void reminderSetInSettingsShowsTheRestScreenOverTheBook() throws Exception {
        // ApplicationInit.appContext is static, and it must be set before the reader is built.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        File book = new File(app.getFilesDir(), "rest.txt");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write("A short book read for a long time.\n".getBytes(StandardCharsets.UTF_8));
        }
        ReaderSettings.getInstance().setEyeStrainOption(0);
        EyestrainManager.cancelTimer();
        // The reader is opened straight from an intent that carries the book's absolute path under
        // the "absolutePath" extra, not through the shelf.
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class,
                new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())).setup();
        // Twenty steps of 50 ms of looper time, each with a 25 ms real sleep, let the reader
        // finish laying out before the menu is opened.
        idle(1000);

        reader.get().showMenu();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.senior).performClick();
        // The senior button starts SettingSenior for a result; that intent is reused to build the
        // settings screen, and the reader is paused as if the new screen covered it.
        Intent settingsIntent = shadowOf(reader.get()).getNextStartedActivityForResult().intent;
        reader.pause();
        ActivityController<SettingSenior> screen = Robolectric.buildActivity(SettingSenior.class, settingsIntent).setup();
        screen.get().findViewById(R.id.panel_eye_strain).performClick();
        idle(200);
        // The latest dialog holds the time choices, and position 1 is clicked. The settings screen
        // must then show entry 1 of sc_options_cumulate_time as its label.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        String[] labels = app.getResources().getStringArray(R.array.sc_options_cumulate_time);
        assertEquals(labels[1], ((android.widget.TextView) screen.get().findViewById(R.id.text_eye_strain)).getText().toString());
        screen.get().finish();
        // The settings screen is finished and taken through its lifecycle before the reader
        // resumes, so the reader comes back to the front as it would on a device.
        screen.pause().stop().destroy();
        reader.resume();

        // back over the book, the countdown of the chosen minutes runs
        long deadline = System.currentTimeMillis() + 20000;
        // Polls for up to 20 seconds of wall time, because the timer is armed by looper work after
        // the resume rather than at once.
        while (EyestrainManager.timer == null && System.currentTimeMillis() < deadline) {
            idle(100);
        }
        assertNotNull(EyestrainManager.timer);
        assertTrue(EyestrainManager.timerActive);

        // the minutes are up: the timer's task runs
        new EyestrainTimerTask(null).run();
        idle(200);
        Intent rest = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(EyestrainActivity.class.getName(), rest.getComponent().getClassName());

        EyestrainActivity restScreen = Robolectric.buildActivity(EyestrainActivity.class, rest).setup().get();
        // A tap anywhere on the rest screen's layout must close it.
        restScreen.findViewById(R.id.eye_layout).performClick();
        assertTrue(restScreen.isFinishing());
        reader.pause().stop().destroy();
    }

    @Test
    public void reminderSpentOffTheBookArmsAgainBackOnTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        File book = new File(app.getFilesDir(), "rest.txt");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write("A short book read for a long time.\n".getBytes(StandardCharsets.UTF_8));
        }
        // Here the option is set in code, and the reader arms its timer on opening without any
        // visit to the settings screen.
        ReaderSettings.getInstance().setEyeStrainOption(1);
        EyestrainManager.cancelTimer();
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class,
                new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())).setup();
        long deadline = System.currentTimeMillis() + 20000;
        while (EyestrainManager.timer == null && System.currentTimeMillis() < deadline) {
            idle(100);
        }
        // Keeps the first timer so that the later wait can tell a new timer from it by identity.
        java.util.Timer spent = EyestrainManager.timer;
        assertNotNull(spent);

        // the minutes are up while the settings screen is over the book: no rest screen there
        reader.pause();
        // SettingSenior is built with no intent. The check below expects the task to start nothing
        // from it while it covers the book.
        ActivityController<SettingSenior> screen = Robolectric.buildActivity(SettingSenior.class).setup();
        new EyestrainTimerTask(null).run();
        idle(200);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        screen.get().finish();
        screen.pause().stop().destroy();
        reader.resume();

        // back over the book a new countdown runs, and when it is up the rest screen shows
        deadline = System.currentTimeMillis() + 20000;
        // Waits until a timer exists that is not the spent one, which shows that resuming the
        // reader armed a new countdown.
        while ((EyestrainManager.timer == null || EyestrainManager.timer == spent)
                && System.currentTimeMillis() < deadline) {
            idle(100);
        }
        assertNotSame(spent, EyestrainManager.timer);
        new EyestrainTimerTask(null).run();
        idle(200);
        Intent rest = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(EyestrainActivity.class.getName(), rest.getComponent().getClassName());
        reader.pause().stop().destroy();
    }

    /**
     * Advances the main looper in 50 ms steps and sleeps 25 ms of real time per step, so
     * background threads also get to run. For example, idle(200) takes 4 steps: 200 ms of looper
     * time and about 100 ms of real time. A millis value that is not a multiple of 50 rounds up to
     * a whole step.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
