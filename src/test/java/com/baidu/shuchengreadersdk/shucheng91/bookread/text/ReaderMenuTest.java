/*
 * Robolectric tests that open a 300-paragraph book part way in and work the reader menu's font,
 * spacing, colour, full-screen, page-turn and auto-read controls. Layout changes are measured with
 * pageLength, which turns one page forward by a tap, counts the characters passed, taps back and
 * checks that the same place is shown with text drawn. NATIVE graphics mode makes draw write real
 * pixels, so the background and text checks read actual colours. Settings screens and dialogs
 * opened from the menu are built or found by hand, then the reader is resumed so it picks up the
 * new settings. frames and idle advance the main looper while sleeping real time.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.findList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.SettingSenior;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.setting.SettingReadUIActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Job 6: the reader menu's font size, typeface, spacing, colours, page-turn mode, full screen and auto reading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMenuTest {
    private ActivityController<TextViewerActivity> controller;
    private TextViewerActivity reader;
    private ReaderSettings settings;

    @Before
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        File book = new File(app.getFilesDir(), "menu.txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            text.append("Paragraph ").append(i).append(" of the book read with the menu, long enough to wrap.\n");
        }
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        settings = ReaderSettings.getInstance();
        // These starting values are what the assertions rely on: font size 20 becomes 22 after two
        // steps, turn mode 1 is switched to 0 by the scroll test, and the day theme lets textShown
        // find dark text.
        settings.setTurnPageMode(1);
        settings.setNightMode(false);
        settings.setFontSize(20);
        settings.setRowSpacing(10);
        settings.setRollingMode(0);
        Intent intent = new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())
                .putExtra("location", 3000L).putExtra("sectOffset", 0);
        controller = Robolectric.buildActivity(TextViewerActivity.class, intent).setup();
        reader = controller.get();
        frames();
    }

    @After
    public void close() {
        // Each test gets its own activity, so the reader is taken down fully after each one.
        controller.pause().stop().destroy();
    }

    @Test
    public void largerFontLaysThePageOutAgainAndTypefaceScreenOpens() throws Exception {
        long start = reader.getReadLocation();
        long before = pageLength();

        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        View fontMenu = reader.fontSettingDialog.getWindow().getDecorView();
        fontMenu.findViewById(R.id.font_size_increase).performClick();
        fontMenu.findViewById(R.id.font_size_increase).performClick();
        frames();

        // Two increases from 20 give 22, so each step adds one; the reading place must stay put
        // while the page, relaid out, holds fewer characters.
        assertEquals(22, settings.getFontSize());
        assertEquals(start, reader.getReadLocation());
        assertTrue(pageLength() < before);

        fontMenu.findViewById(R.id.font_customize).performClick();
        // The customize entry starts TypefaceActivity, seen as the next activity started.
        assertEquals(TypefaceActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widerLineSpacingFitsLessOnAPage() throws Exception {
        long before = pageLength();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        reader.fontSettingDialog.getWindow().findViewById(R.id.format_1).performClick();
        frames();

        // The format_1 preset sets row spacing to 68, far above the starting 10.
        assertEquals(68, settings.getRowSpacing());
        assertTrue(pageLength() < before);
    }

    @Test
    public void rowSpacingOfTheSettingsPanelFitsLessOnAPage() throws Exception {
        long before = pageLength();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_setting).performClick();
        ((SeekBar) reader.readSettingDialog.getWindow().findViewById(R.id.row_space_bar)).setProgress(60);
        frames();

        // The bar's progress is stored as the row spacing unchanged: 60 in, 60 out.
        assertEquals(60, settings.getRowSpacing());
        assertTrue(pageLength() < before);
    }

    /** The font panel's "..." opens all colours; a background chosen there is the page's. */
    @Test
    public void backgroundFromTheMoreColoursPanelFillsThePage() throws Exception {
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        reader.fontSettingDialog.getWindow().findViewById(R.id.color_more).performClick();
        idle(100);
        // The more-colours panel is added as its own window, so it is the last view the window
        // manager holds; child 1 of its first colour row is clicked, and that view's tag carries
        // the chosen Theme.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(reader.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View circle = ((ViewGroup) windows.get(windows.size() - 1).findViewById(R.id.colors_line_1)).getChildAt(1);
        circle.performClick();
        frames();

        Theme chosen = (Theme) circle.getTag();
        assertEquals(chosen, ThemePreferences.getCurrentBackTheme());
        Bitmap page = Bitmap.createBitmap(reader.readerView.getWidth(), reader.readerView.getHeight(), Bitmap.Config.ARGB_8888);
        reader.readerView.draw(new Canvas(page));
        // The expected colour goes through a 1×1 RGB_565 bitmap, so it is compared at 16-bit
        // precision rather than as the raw colour int; the page pixel is read 2 px from the left
        // at mid height.
        Bitmap colour = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        colour.eraseColor(chosen.getBackgroundColor());
        assertEquals(colour.getPixel(0, 0), page.getPixel(2, page.getHeight() / 2));
    }

    /** Full screen from the reading UI settings (menu, senior settings): the reader's window goes full screen. */
    @Test
    public void fullScreenChosenInTheSettingsMakesTheReaderFullScreen() throws Exception {
        settings.setFullScreen(false);
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.senior).performClick();
        Intent settingsIntent = shadowOf(reader).getNextStartedActivityForResult().intent;
        // The reader is paused as if covered; the two settings activities are built by hand from
        // the started intents and torn down before the reader gets its result.
        controller.pause();
        ActivityController<SettingSenior> screen = Robolectric.buildActivity(SettingSenior.class, settingsIntent).setup();
        screen.get().findViewById(R.id.read_setting_layout).performClick();
        ActivityController<SettingReadUIActivity> readUi = Robolectric.buildActivity(SettingReadUIActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        readUi.get().findViewById(R.id.screen_control).performClick();
        readUi.pause().stop().destroy();
        screen.pause().stop().destroy();
        // The result carries no data, so full screen has to come from the settings the reader
        // reads back when it resumes.
        shadowOf(reader).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        controller.resume();

        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void scrollModeChosenInTheSettingsScreenKeepsThePlace() throws Exception {
        long start = reader.getReadLocation();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.senior).performClick();
        Intent settingsIntent = shadowOf(reader).getNextStartedActivityForResult().intent;
        controller.pause();
        ActivityController<SettingSenior> screen = Robolectric.buildActivity(SettingSenior.class, settingsIntent).setup();
        screen.get().findViewById(R.id.panel_page_setting).performClick();
        idle(200);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // rdo_1 selects turn-page mode 0, the scroll mode asserted below, and the confirm button
        // is found by its text.
        dialog.findViewById(R.id.rdo_1).performClick();
        click(dialog, reader.getString(R.string.sc_common_btn_confirm));
        screen.get().finish();
        screen.pause().stop().destroy();
        shadowOf(reader).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        controller.resume();
        frames();

        assertEquals(0, settings.getTurnPageMode());
        assertEquals(start, reader.getReadLocation());
        // In scroll mode a tap on the right of the lower part must still move forward.
        tap(0.9f);
        assertTrue(reader.getReadLocation() > start);
    }

    @Test
    public void autoReadTurnsThePagesByThemselves() throws Exception {
        long start = reader.getReadLocation();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.screen_scrolling).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The list item at position 2 is chosen before confirming; the place is then polled for up
        // to 20 seconds until it moves.
        findList(dialog).performItemClick(null, 2, 2);
        click(dialog, reader.getString(R.string.sc_common_btn_confirm));

        long deadline = System.currentTimeMillis() + 20000;
        while (reader.getReadLocation() <= start && System.currentTimeMillis() < deadline) {
            idle(100);
        }
        assertTrue(reader.getReadLocation() > start);
    }

    /**
     * Characters from the page shown to the next one, turned by a tap on the page's right edge; a tap
     * on its left edge goes back to the page, drawn again. A location is the start of the page's first paragraph, so the index
     * into it is added (ASCII book).
     */
    private long pageLength() throws Exception {
        long start = reader.getReadLocation();
        // The location is the start of the page's first paragraph, so the index is added to it: at
        // location 3000 with index 40, the first character is 3040.
        long first = start + reader.getReadIndex();
        tap(0.9f);
        // Continuing the example, a next page at location 3900 with index 12 gives 3912 - 3040 =
        // 872 characters.
        long length = reader.getReadLocation() + reader.getReadIndex() - first;
        assertTrue(length > 0);
        tap(0.1f);
        assertEquals(start, reader.getReadLocation());
        assertTrue(textShown());
        return length;
    }

    /** Whether the page view, as drawn, shows text (opaque and dark, as the day theme draws it). */
    private boolean textShown() {
        Bitmap page = Bitmap.createBitmap(reader.readerView.getWidth(), reader.readerView.getHeight(), Bitmap.Config.ARGB_8888);
        reader.readerView.draw(new Canvas(page));
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int c = page.getPixel(x, y);
                // A pixel counts as text when it is fully opaque and its channels sum below 400:
                // black (0) counts, white (765) does not.
                if (Color.alpha(c) == 255 && Color.red(c) + Color.green(c) + Color.blue(c) < 400) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A tap at this fraction of the page's width, in its lower third (forward when scrolling). */
    private void tap(float across) throws Exception {
        float x = reader.readerView.getWidth() * across;
        float y = reader.readerView.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down at the same point with no move between, so the view
        // sees a tap.
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames();
    }

    private static void click(View root, String text) {
        // Return only ends this branch; the loops above keep searching siblings, so every TextView
        // with the text gets clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Lets the page view lay out and draw, as the screen's frames would. */
    private void frames() throws Exception {
        // Two rounds of 500 ms idling each followed by a draw into an offscreen bitmap, then a
        // last idle, give layout and drawing time to settle.
        for (int frame = 0; frame < 2; frame++) {
            idle(500);
            reader.readerView.draw(new Canvas(Bitmap.createBitmap(reader.readerView.getWidth(),
                    reader.readerView.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        idle(500);
    }

    private static void idle(long millis) throws InterruptedException {
        // Time moves in 50 ms steps, rounding up: 100 gives two steps and 120 gives three; each
        // step also sleeps 25 ms of real time.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
