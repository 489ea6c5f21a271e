package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.drawPage;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openFromShelf;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.SettingSenior;
import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.CHMIndex2Activity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookmarkDatabase;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.common.PageTurner;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 1: a TXT book opens at its saved position, pages forward and back, status line updates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewerActivityTest {
    private File book;
    private long savedOffset;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        book = new File(app.getFilesDir(), "book.txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            text.append("Paragraph ").append(i).append(" of the test book, long enough to wrap over a row or two of the page.\n");
            if (i == 150) {
                savedOffset = text.toString().getBytes(StandardCharsets.UTF_8).length;
            }
        }
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void flipModeOpensAtSavedPositionAndTurnsPages() throws Exception {
        openAndTurnPages(1);
    }

    @Test
    public void scrollModeOpensAtSavedPositionAndTurnsPages() throws Exception {
        openAndTurnPages(0);
    }

    /** A page turn started while the render thread draws the last turn's page has its page drawn again. */
    @Test
    public void aTurnStartedDuringAPageRenderHasThePageRenderedAgain() throws Exception {
        TextViewerActivity reader = openAtSavedOffset(1).get();
        drawPage(reader);
        int w = reader.getTd().getWidth(), h = reader.getTd().getHeight();
        PageTurner turner = new PageTurner(w, h);
        AtomicInteger renders = new AtomicInteger();
        PageLayout page = new PageLayout(w, h, h) {
            @Override
            public int hashCode() {
                // the render takes the page's hash as it draws: the first time, a tap starts a turn
                if (renders.incrementAndGet() == 1) turner.startBackTurn(w * 0.9f, h * 0.8f, true);
                return 1;
            }
        };
        page.setMarginTop(w);
        page.setMarginBottom(h);
        turner.startBackTurn(w * 0.9f, h * 0.8f, true);
        turner.requestRender(true, page);
        for (int i = 0; i < 200 && renders.get() < 1; i++) Thread.sleep(10);
        turner.requestRender(true, page);
        for (int i = 0; i < 200 && renders.get() < 2; i++) Thread.sleep(10);
        turner.release();
        assertEquals(2, renders.get());
    }

    /** Job 4: leaving the book records the page read, and opening it again without a position restores it. */
    @Test
    public void reopeningRestoresThePositionFromHistory() throws Exception {
        ActivityController<TextViewerActivity> first = openAtSavedOffset(1);
        drawPage(first.get());
        first.get().move(1);
        settle();
        long read = first.get().getReadLocation();
        first.pause().stop().destroy();

        Intent again = new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath());
        ActivityController<TextViewerActivity> second = Robolectric.buildActivity(TextViewerActivity.class, again).setup();
        drawPage(second.get());
        assertEquals(read, second.get().getReadLocation());
    }

    /**
     * Job 5: the menu's search opens the search panel; a hit moves the page to the paragraph holding
     * it; a keyword not in the book is said to be not found.
     */
    @Test
    public void searchJumpsToTheHitAndSaysWhenNothingIsFound() throws Exception {
        ReaderSettings.getInstance().setFullScreen(true);
        ReaderSettings.getInstance().setTurnPageMode(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath());
        TextViewerActivity activity = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        drawPage(activity);
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.searching).performClick();
        settle();
        // with full screen on, the panel is a full-screen window over the page
        assertTrue((activity.searchBar.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        search(activity, "151");
        drawPage(activity);
        assertEquals(savedOffset, activity.getReadLocation());

        search(activity, "Epilogue");
        settle();
        assertEquals(activity.getString(R.string.sc_textBrowser_hint_searchEnd), latestToast());
    }

    /** Job 1: the percent read at the page's foot is the one its head shows. */
    @Test
    public void footAndHeadShowTheSamePercent() throws Exception {
        TextViewerActivity activity = openAtSavedOffset(1).get();
        drawPage(activity);
        // a page forward and back again: the head is updated with each turn
        activity.move(1);
        activity.move(5);
        settle();
        List<String> foot = percentsDrawn(activity.getTd());
        List<String> head = percentsDrawn(activity.batteryBanner);
        assertEquals(1, head.size());
        assertEquals(head, foot);
    }

    /** Job 4: a bookmark is saved for the page read, the same page is not marked twice, the next page is. */
    @Test
    public void bookmarksThePageReadOnce() throws Exception {
        TextViewerActivity activity = openAtSavedOffset(1).get();
        drawPage(activity);
        activity.addBookmark();
        settle();
        assertEquals(activity.getString(R.string.sc_textBrowser_label_addSuccess), latestToast());
        activity.addBookmark();
        settle();
        assertEquals(activity.getString(R.string.sc_textBrowser_label_bookMarkExistAlready), latestToast());
        // the next page gets a mark of its own, beside the first
        activity.move(1);
        settle();
        activity.addBookmark();
        settle();
        assertEquals(activity.getString(R.string.sc_textBrowser_label_addSuccess), latestToast());

        BookmarkDatabase marks = new BookmarkDatabase();
        marks.openDatabase();
        Cursor c = marks.queryBookmarksByFile(book.getAbsolutePath());
        assertEquals(2, c.getCount());
        c.moveToFirst();
        // the mark's text, as the bookmark list shows it: the head of the page read
        String head = c.getString(c.getColumnIndex("MarkPlace"));
        assertTrue(head, head.startsWith("Paragraph 151 "));
        c.close();
        marks.closeDatabase();
    }

    /** Job 6: the reader menu switches night mode and opens the catalogue of the book. */
    @Test
    public void menuSwitchesNightModeAndOpensTheCatalogue() throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        ReaderSettings.getInstance().setNightMode(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath());
        TextViewerActivity activity = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        drawPage(activity);

        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_day_night_mode).performClick();
        assertTrue(ReaderSettings.getInstance().isNightMode());

        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        settle();
        Intent catalogue = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterIdentify.class.getName(), catalogue.getComponent().getClassName());
    }

    /** The tabs of the contents, opened from the reader's menu, each show their label on one line. */
    @Test
    public void contentsTabsShowTheirLabelsOnOneLine() throws Exception {
        ChapterIdentify contents = contentsFromTheMenu("tabs.txt");
        for (int id : new int[]{R.id.layout_tab_1, R.id.bookmark_1, R.id.booknote_1}) {
            TextView tab = contents.findViewById(id);
            assertTrue(tab.isShown());
            assertEquals(tab.getText().toString(), 1, tab.getLineCount());
        }
    }

    /** The contents' chosen tab looks chosen: CONTENTS when opened, BOOKMARKS once tapped. */
    @Test
    public void contentsTabsShowWhichOneIsChosen() throws Exception {
        ChapterIdentify contents = contentsFromTheMenu("chosen.txt");
        TextView chapters = contents.findViewById(R.id.layout_tab_1);
        TextView marks = contents.findViewById(R.id.bookmark_1);
        String chosen = look(chapters);
        String other = look(marks);
        assertNotEquals(chosen, other);
        marks.performClick();
        settle();
        assertEquals(chosen, look(marks));
        assertEquals(other, look(chapters));
    }

    /** The contents, opened from the reader's menu on a shelf book of the setup's text. */
    private ChapterIdentify contentsFromTheMenu(String name) throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        TextViewerActivity reader = openFromShelf(shelfBook(name, StandardCharsets.UTF_8)).get();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        ChapterIdentify contents = Robolectric.buildActivity(ChapterIdentify.class,
                shadowOf(reader).getNextStartedActivityForResult().intent).setup().get();
        settle();
        return contents;
    }

    /** A tab's look: the colour drawn at its left edge and its text colour. */
    private static String look(TextView tab) {
        Bitmap shot = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(shot));
        return Integer.toHexString(shot.getPixel(1, tab.getHeight() / 2)) + " " + Integer.toHexString(tab.getCurrentTextColor());
    }

    /** In scroll mode a tap on the top third of a book's first page says it is the start. */
    @Test
    public void scrollModeTapAboveTheFirstPageSaysItIsTheStart() throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(0);
        TextViewerActivity reader = openFromShelf(shelfBook("start.txt", StandardCharsets.UTF_8)).get();
        tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() / 6f);
        // The main looper must run out of work within 10 seconds.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10000; !main.isIdle() && System.currentTimeMillis() < end; ) {
            main.runOneTask();
        }
        assertTrue("the reader never stops working after the tap", main.isIdle());
        assertEquals(reader.getString(R.string.sc_textBrowser_label_isHead), latestToast());
        assertEquals(0, reader.getReadLocation());
    }

    /**
     * In scroll mode a tap on the page's foot shows, below the status bar, the row
     * after the last row the screen before showed whole, and a tap on its head the row before the
     * first row it showed whole; in paragraphs of one row too; after A+,
     * and after A− to size 17; also where the row after it lies on a page not drawn.
     */
    @Test
    public void scrollTapsShowTheRowNextToTheRowsShownWhole() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder();
        for (int j = 0; j < 3; j++) {
            text.append("第").append(j).append("章 山\n").append(villageDays(j + 5, 25).replace("完", j + "完"));
            for (int i = 0; i < 1 + j * 5; i++) {
                text.append("　　第").append(j).append("段").append(i).append("行。\n");
            }
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("days.txt", text.toString(), "GBK")).get());
        for (int size : new int[] {1, -3}) {
            reader.showMenu();
            reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
            for (int k = 0; k < Math.abs(size); k++) {
                reader.fontSettingDialog.getWindow().findViewById(size > 0 ? R.id.font_size_increase : R.id.font_size_decrease).performClick();
            }
            reader.fontSettingDialog.dismiss();
            drawPage(reader);
            // the book's rows in their order, as the screens going forward draw them
            List<String> book = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                boolean forward = i < 12;
                String edge = null;
                for (String row : rowsDrawn(reader)) {
                    if (!book.contains(row.substring(1)) && !row.endsWith("\n")) {
                        book.add(row.substring(1));
                    }
                    if (row.startsWith("+") && (forward || edge == null)) {
                        edge = row.substring(1);
                    }
                }
                tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * (forward ? 0.9f : 0.1f));
                drawPage(reader);
                List<String> rows = rowsDrawn(reader);
                // the row drawn last (the row after it on a page not drawn) named as the book names the row after the one before it
                rows.add(rows.get(rows.size() - 1).charAt(0) + book.get(book.indexOf(rows.get(rows.size() - 2).substring(1)) + 1));
                String next = book.get(book.indexOf(edge) + (forward ? 1 : -1));
                assertTrue(size + " " + i + " " + next, rows.contains("+" + next));
            }
        }
    }

    /**
     * In scroll mode at A− twice, taps on the foot to a mixed book's end and on the
     * head back leave no blank band under the status bar: every screen but the book's first draws,
     * above the first row it shows whole, the row before it; and every row is shown whole.
     */
    @Test
    public void scrollTapsAtASmallerSizeLeaveNoBlankBandUnderTheStatusBar() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder();
        for (int j = 0; j < 2; j++) {
            text.append("第").append(j).append("章 夜泊\n").append(villageDays(60 + j, 10));
            for (int i = 0; i < 3; i++) {
                text.append("　　第").append(j).append("段").append(i).append("行。\n");
            }
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("night.txt", "\uFEFF" + text, "UTF-16BE")).get());
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        for (int k = 0; k < 2; k++) {
            reader.fontSettingDialog.getWindow().findViewById(R.id.font_size_decrease).performClick();
        }
        reader.fontSettingDialog.dismiss();
        drawPage(reader);
        List<String> first = rowsDrawn(reader), cut = new ArrayList<>(), whole = new ArrayList<>();
        for (float y : new float[] {0.9f, 0.1f}) {
            List<String> shown = null;
            for (int i = 0; i < 30 && !rowsDrawn(reader).equals(shown); i++) {
                shown = rowsDrawn(reader);
                assertTrue(shown.toString(), shown.equals(first) || shown.get(0).startsWith("-"));
                for (String row : shown) {
                    (row.startsWith("+") ? whole : cut).add(row.substring(1, row.indexOf('\n')));
                }
                tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * y);
                drawPage(reader);
            }
        }
        cut.removeAll(whole);
        assertTrue("never shown whole: " + cut, cut.isEmpty());
    }

    /** In scroll mode taps on the page's foot reach the last row of a UTF-16BE LF book. */
    @Test
    public void scrollTapsReachTheLastRow() throws Exception {
        flipModeAtTheFirstSettings();
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("end.txt", "\uFEFF" + villageDays(11, 15), "UTF-16BE")).get());
        List<String> shown = null;
        for (int i = 0; i < 20 && !rowsDrawn(reader).equals(shown); i++) {
            shown = rowsDrawn(reader);
            tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * 0.9f);
            drawPage(reader);
        }
        // the last row drawn is the book's last, shown whole
        String last = shown.get(shown.size() - 1);
        assertTrue(shown.toString(), last.startsWith("+") && "完14。\n".endsWith(last.substring(1)));
    }

    /** Paragraphs of a few days of four villagers, the days numbered on, a blank line after some. */
    private static String villageDays(long seed, int paragraphs) {
        Random random = new Random(seed);
        String[] who = {"老药师", "牧童", "绣娘", "守林人"};
        StringBuilder text = new StringBuilder();
        int day = 0;
        for (int i = 0; i < paragraphs; i++) {
            for (int k = 1 + random.nextInt(5); k > 0; k--) {
                text.append(who[random.nextInt(4)]).append("在第").append(day++).append("日").append("翻过了炉边的铁锅", 0, 2 + random.nextInt(6)).append("，");
            }
            text.append("完").append(i).append("。\n").append(random.nextInt(3) == 0 ? "\n" : "");
        }
        return text.toString();
    }

    /** Scroll mode chosen as the user does: reader menu, senior settings, page setting, up and down. */
    static TextViewerActivity scrollModeInTheSettings(TextViewerActivity reader) throws Exception {
        pageSetting(reader, R.id.panel_up_down);
        assertEquals(0, ReaderSettings.getInstance().getTurnPageMode());
        return reader;
    }

    /** The page setting's option given, chosen as the user does: reader menu, senior settings, page setting. */
    private static void pageSetting(TextViewerActivity reader, int option) throws Exception {
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.senior).performClick();
        Intent settings = shadowOf(reader).getNextStartedActivityForResult().intent;
        ActivityController<SettingSenior> screen = Robolectric.buildActivity(SettingSenior.class, settings).setup();
        screen.get().findViewById(R.id.panel_page_setting).performClick();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(option).performClick();
        dialog.findViewById(android.R.id.button1).performClick();
        screen.pause().stop().destroy();
        shadowOf(reader).receiveResult(settings, Activity.RESULT_CANCELED, null);
        drawPage(reader);
    }

    /**
     * The rows of text the page view draws, top to bottom, each marked "+" when the screen shows it
     * whole (ink on its top and bottom ink rows, no bar over them) and "-" when not, and followed
     * after a line break by the row drawn after it (which tells apart rows of the same text).
     */
    static List<String> rowsDrawn(TextViewerActivity reader) {
        java.util.TreeMap<Float, StringBuilder> rows = new java.util.TreeMap<>();
        Paint[] paint = new Paint[1];
        Bitmap shot = Bitmap.createBitmap(reader.getTd().getWidth(), reader.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        reader.getTd().draw(new Canvas(shot) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint p) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                rows.computeIfAbsent(y + m[android.graphics.Matrix.MTRANS_Y], k -> new StringBuilder()).append(text, index, count);
                paint[0] = p;
                super.drawText(text, index, count, x, y, p);
            }
        });
        List<String> drawn = new ArrayList<>();
        for (java.util.Map.Entry<Float, StringBuilder> row : rows.entrySet()) {
            String text = row.getValue().toString().trim();
            if (!text.isEmpty()) {
                android.graphics.Rect ink = new android.graphics.Rect();
                paint[0].getTextBounds(text, 0, text.length(), ink);
                int y = row.getKey().intValue();
                if (!drawn.isEmpty()) {
                    drawn.set(drawn.size() - 1, drawn.get(drawn.size() - 1) + text);
                }
                drawn.add((inkAt(shot, y + ink.top + 1) && inkAt(shot, y + ink.bottom - 2) ? "+" : "-") + text + "\n");
            }
        }
        return drawn;
    }

    /** Whether row y of the shot has a pixel unlike the page's left edge (the background there). */
    private static boolean inkAt(Bitmap shot, int y) {
        for (int x = 0; y >= 0 && y < shot.getHeight() && x < shot.getWidth(); x++) {
            if (shot.getPixel(x, y) != shot.getPixel(0, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In scroll mode, after taps on the page's foot to the book's end and on its head
     * back to its start, taps on the foot reach the book's last row again.
     */
    @Test
    public void scrollTapsReachTheLastRowAgainAfterTheStart() throws Exception {
        flipModeAtTheFirstSettings();
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("again.txt", "\uFEFF" + villageDays(11, 15), "UTF-16BE")).get());
        lastRowAfterTaps(reader, 0.9f);
        lastRowAfterTaps(reader, 0.1f);
        String last = lastRowAfterTaps(reader, 0.9f);
        assertTrue(last, last.startsWith("+") && "完14。\n".endsWith(last.substring(1)));
    }

    /**
     * Taps at the page's height y until the rows drawn stay the same over two taps (the first tap
     * on the foot after one on the head that reached the start may move a few pixels only);
     * returns the last row drawn.
     */
    private static String lastRowAfterTaps(TextViewerActivity reader, float y) throws Exception {
        List<String> shown = null;
        for (int i = 0; i < 30 && (shown == null || !rowsDrawn(reader).equals(shown)); i++) {
            shown = rowsDrawn(reader);
            for (int k = 0; k < 2; k++) {
                tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * y);
                drawPage(reader);
            }
        }
        return shown.get(shown.size() - 1);
    }

    /**
     * In scroll mode, in a folder with another book, taps on the foot to the end and on
     * the head back reach the start screen as the book opened, where the rows walked back to it
     * nearly fill the screen: its heading is drawn.
     */
    @Test
    public void scrollTapsBackReachTheStartScreenWithItsHeading() throws Exception {
        flipModeAtTheFirstSettings();
        Random random = new Random(6);
        StringBuilder text = new StringBuilder("第一章 夏荷\n");
        for (int i = 0; i < 14; i++) {
            text.append("　　");
            for (int k = 1 + random.nextInt(5); k > 0; k--) {
                text.append("信使于第").append(random.nextInt(2000)).append("更收拢了谷中的泉水", 0, 2 + random.nextInt(7)).append("，");
            }
            text.append("完").append(i).append("。\n");
        }
        File book = shelfBook("lotus.txt", text.toString(), "GBK");
        try (FileOutputStream out = new FileOutputStream(new File(book.getParentFile(), "another.txt"))) {
            out.write("另一本书。\n".getBytes("GBK"));
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(book).get());
        List<String> opening = rowsDrawn(reader);
        lastRowAfterTaps(reader, 0.9f);
        lastRowAfterTaps(reader, 0.1f);
        assertEquals(opening, rowsDrawn(reader));
    }

    /**
     * At the fifth spacing preset, switched from flip mode to scroll mode on page 2, a
     * tap on the top shows the book's start, its heading first.
     */
    @Test
    public void scrollTapOnTopAfterASwitchOnPageTwoShowsTheHeading() throws Exception {
        flipModeAtTheFirstSettings();
        String[] chapters = {"第一章 帆", "第二章 橹", "第三章 滩"};
        int[] lines = {2, 3, 52};
        StringBuilder text = new StringBuilder();
        for (int c = 0; c < chapters.length; c++) {
            text.append(chapters[c]).append("\n");
            for (int i = 1; i <= lines[c]; i++) {
                text.append(String.format("%s-%02d\n", chapters[c].substring(4), i));
            }
        }
        TextViewerActivity reader = openFromShelf(shelfBook("sails.txt", text.toString(), "GBK")).get();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        reader.fontSettingDialog.getWindow().findViewById(R.id.format_5).performClick();
        reader.fontSettingDialog.dismiss();
        drawPage(reader);
        turn(reader, 0.9f);
        tap(scrollModeInTheSettings(reader), reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * 0.1f);
        drawPage(reader);
        assertEquals("+第一章 帆\n帆-01", rowsDrawn(reader).get(0));
    }

    /** A GBK book left on a page that starts inside a paragraph opens on that page again from the shelf. */
    @Test
    public void reopeningFromTheShelfShowsThePageLeftInsideAParagraph() throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            for (int k = 0; k < 40; k++) {
                text.append("第").append(i).append("段的第").append(k).append("句，");
            }
            text.append("完。\n");
        }
        File gbk = new File(PathUtil.getShelfPath(), "gbk/long.txt");
        gbk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(gbk)) {
            out.write(text.toString().getBytes("GBK"));
        }
        ActivityController<TextViewerActivity> first = openFromShelf(gbk);
        for (int i = 0; i < 10 && first.get().getReadIndex() == 0; i++) {
            tap(first.get(), first.get().getTd().getWidth() * 0.9f, first.get().getTd().getHeight() * 0.8f);
            drawPage(first.get());
        }
        long location = first.get().getReadLocation();
        int index = first.get().getReadIndex();
        String head = first.get().getTd().getHeadString_h();
        assertTrue(index > 0);
        first.pause().stop().destroy();

        TextViewerActivity again = openFromShelf(gbk).get();
        assertEquals(location, again.getReadLocation());
        assertEquals(index, again.getReadIndex());
        assertEquals(head, again.getTd().getHeadString_h());
    }

    /**
     * In flip mode paging back gives back the pages shown going forward, page 2
     * starting inside a paragraph, and paging forward again gives the next page shown.
     */
    @Test
    public void pagingBackShowsThePagesShownGoingForward() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder("第一章 雨夜\n");
        for (int i = 0; i < 60; i++) {
            text.append("正文的一句话，".repeat(1 + (i + 1) % 3)).append("灯灭了。\n").append((i + 1) % 7 == 0 ? "\n" : "");
        }
        List<String> shown = pageBackAndForth(openFromShelf(shelfBook("rain.txt", text.toString(), "GBK")).get(), 5);
        // page 2 starts inside a paragraph
        assertTrue(shown.get(1), !shown.get(1).contains("/0 "));
    }

    /**
     * With a heading first and a blank line after every paragraph, paging back gives
     * back page 1 with its heading and all its rows, and paging forward again the pages after it,
     * in GBK, UTF-8 (CRLF, and LF after a byte-order mark) and UTF-16 (LE CRLF, BE LF).
     */
    @Test
    public void pagingBackWithABlankLineAfterEveryParagraph() throws Exception {
        flipModeAtTheFirstSettings();
        String lf = mountainRoad(18);
        String[] charsets = {"GBK", "UTF-8", "UTF-8", "UTF-16LE", "UTF-16BE"};
        for (int i = 0; i < charsets.length; i++) {
            // GBK LF, UTF-8 CRLF, then after a byte-order mark UTF-8 LF, UTF-16LE CRLF and UTF-16BE LF
            String book = (i < 2 ? "" : "\uFEFF") + (i % 2 == 1 ? lf.replace("\n", "\r\n") : lf);
            pageBackAndForth(openFromShelf(shelfBook("road" + i + ".txt", book, charsets[i])).get(), 3);
        }
    }

    /**
     * Where a page starting a row earlier would lead to the same next page, a page
     * back starts where it did going forward, not a row earlier repeating a row of the page before.
     */
    @Test
    public void pagingBackWhereTwoStartsLeadToTheSamePage() throws Exception {
        flipModeAtTheFirstSettings();
        pageBackAndForth(openFromShelf(shelfBook("pass.txt", mountainRoad(21), "GBK")).get(), 4);
    }

    /** A heading, a blank line, then 40 paragraphs of random length each followed by a blank line. */
    private static String mountainRoad(long seed) {
        Random random = new Random(seed);
        StringBuilder text = new StringBuilder("第一章 山路\n\n");
        for (int i = 0; i < 40; i++) {
            text.append("　　");
            for (int k = 1 + random.nextInt(6); k > 0; k--) {
                text.append("山路".repeat(1 + random.nextInt(8))).append("。");
            }
            text.append("\n\n");
        }
        return text.toString();
    }

    /** Sixteen short chapters, in GBK CRLF and UTF-16BE LF, page back as shown going forward. */
    @Test
    public void pagingBackOverShortChapters() throws Exception {
        flipModeAtTheFirstSettings();
        Random random = new Random(5);
        StringBuilder text = new StringBuilder();
        for (int c = 0; c < 16; c++) {
            text.append("第").append(c < 10 ? "" + "一二三四五六七八九十".charAt(c) : "十" + "一二三四五六".charAt(c - 10)).append("章 小站\r\n");
            for (int i = 1 + random.nextInt(4); i > 0; i--) {
                text.append("　　");
                for (int k = 1 + random.nextInt(4); k > 0; k--) {
                    text.append("小站".repeat(1 + random.nextInt(8))).append("。");
                }
                text.append("\r\n");
            }
        }
        pageBackAndForth(openFromShelf(shelfBook("station.txt", text.toString(), "GBK")).get(), 3);
        String utf16 = "\uFEFF" + text.toString().replace("\r\n", "\n");
        pageBackAndForth(openFromShelf(shelfBook("station16.txt", utf16, "UTF-16BE")).get(), 3);
    }

    /**
     * After A+ three times (size 23), a UTF-16LE CRLF book with blank lines here and
     * there pages back as shown going forward.
     */
    @Test
    public void pagingBackAfterALargerTextSize() throws Exception {
        flipModeAtTheFirstSettings();
        ReaderSettings.getInstance().setTurnPageEffect(false);
        Random random = new Random(7);
        StringBuilder text = new StringBuilder("\uFEFF第一章 河边\r\n");
        for (int i = 0; i < 60; i++) {
            text.append("　　");
            for (int k = 1 + random.nextInt(6); k > 0; k--) {
                text.append("河边".repeat(1 + random.nextInt(8))).append("。");
            }
            text.append("\r\n").append(random.nextInt(4) == 0 ? "\r\n" : "");
        }
        TextViewerActivity reader = openFromShelf(shelfBook("river.txt", text.toString(), "UTF-16LE")).get();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        for (int i = 0; i < 3; i++) {
            reader.fontSettingDialog.getWindow().findViewById(R.id.font_size_increase).performClick();
        }
        reader.fontSettingDialog.dismiss();
        drawPage(reader);
        assertEquals(23, ReaderSettings.getInstance().getFontSize());
        pageBackAndForth(reader, 7);
    }

    /**
     * With the last row kept (reader settings, page setting), each page repeating the
     * row the page before ended on, paging back gives back the pages shown going forward.
     */
    @Test
    public void pagingBackWithTheLastRowKept() throws Exception {
        flipModeAtTheFirstSettings();
        Random random = new Random(41);
        StringBuilder text = new StringBuilder("第一章 雨夜\n");
        for (int i = 0; i < 60; i++) {
            text.append("　　");
            for (int k = 1 + random.nextInt(6); k > 0; k--) {
                text.append("雨夜".repeat(1 + random.nextInt(8))).append("。");
            }
            text.append(random.nextInt(3) == 0 ? "\n" : "\n\n");
        }
        TextViewerActivity reader = openFromShelf(shelfBook("night.txt", text.toString(), "GBK")).get();
        pageSetting(reader, R.id.panel_save_one_line);
        assertTrue(ReaderSettings.getInstance().isOverlapLastLine());
        pageBackAndForth(reader, 8);
        ReaderSettings.getInstance().setSaveOneLine(false);
    }

    /**
     * In a UTF-16 book the page's head and foot show the same percent on a page that
     * starts inside a paragraph, after a jump to a chapter of the contents and after a search hit.
     */
    @Test
    public void headAndFootAgreeInsideAParagraphAfterAChapterJumpAndASearch() throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        StringBuilder text = new StringBuilder("\uFEFF");
        for (String chapter : new String[]{"第一章 出发", "第二章 路上", "第三章 归来"}) {
            text.append(chapter).append("\r\n");
            for (int i = 0; i < 6; i++) {
                text.append("正文的一句话，".repeat(60)).append(chapter.endsWith("归来") && i == 4 ? "山顶的庙" : "").append("\r\n");
            }
        }
        File utf16 = new File(PathUtil.getShelfPath(), "utf16/chapters.txt");
        utf16.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(utf16)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_16LE));
        }
        // the contents screen binds the split service as Android does
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            TextViewerActivity reader = openFromShelf(utf16).get();
            for (int i = 0; i < 10 && reader.getReadIndex() == 0; i++) {
                tap(reader, reader.getTd().getWidth() * 0.9f, reader.getTd().getHeight() * 0.8f);
                drawPage(reader);
            }
            assertTrue(reader.getReadIndex() > 0);
            assertEquals(percentsDrawn(reader.batteryBanner), percentsDrawn(reader.getTd()));

            reader.showMenu();
            reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
            Intent asked = shadowOf(reader).getNextStartedActivityForResult().intent;
            ChapterIdentify contents = Robolectric.buildActivity(ChapterIdentify.class, asked).setup().get();
            for (int i = 0; i < 100 && (contents.listView.getAdapter() == null || contents.listView.getAdapter().getCount() < 3); i++) {
                settle();
            }
            contents.listView.performItemClick(null, 2, 2);
            shadowOf(reader).receiveResult(asked, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
            // two frames after a jump: the first lays the pages out, the second shows them
            drawPage(reader);
            drawPage(reader);
            assertTrue(reader.getTd().getHeadString_h(), reader.getTd().getHeadString_h().startsWith("第三章"));
            assertEquals(percentsDrawn(reader.batteryBanner), percentsDrawn(reader.getTd()));

            reader.showMenu();
            reader.popupMenu.getContentView().findViewById(R.id.searching).performClick();
            settle();
            long chapterStart = reader.getReadLocation();
            search(reader, "山顶的庙");
            drawPage(reader);
            drawPage(reader);
            assertTrue(reader.getReadLocation() > chapterStart);
            assertEquals(percentsDrawn(reader.batteryBanner), percentsDrawn(reader.getTd()));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** An English CHM book's search finds a word with an accent on the page shown. */
    @Test
    public void englishChmSearchFindsAWordWithAnAccent() throws Exception {
        TextViewerActivity reader = openFromShelf(englishChm(StandardCharsets.ISO_8859_1, "Slipway")).get();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.searching).performClick();
        settle();
        search(reader, "Café");
        settle();
        assertEquals(1, reader.searchMatchCount);
    }

    /** An English CHM book's page written in UTF-8 shows its accented letters. */
    @Test
    public void englishChmPageInUtf8ShowsItsAccentedLetters() throws Exception {
        TextViewerActivity reader = openFromShelf(englishChm(StandardCharsets.UTF_8, "Slipway")).get();
        assertEquals("Café on the Slipway", reader.getTd().getHeadString_h());
    }

    /** A CHM page written on one line, head and all, pages back as shown going forward. */
    @Test
    public void chmPageOnOneLinePagesBackAsShownGoingForward() throws Exception {
        flipModeAtTheFirstSettings();
        pageBackAndForth(openFromShelf(englishChm(StandardCharsets.ISO_8859_1, "Slipway")).get(), 4);
    }

    /** A Russian CHM book (0x0419, Windows-1251) reads in Cyrillic in its page, contents and search. */
    @Test
    public void russianChmReadsInCyrillicInPageContentsAndSearch() throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        File chm = new File(PathUtil.getShelfPath(), "russian/port.chm");
        chm.getParentFile().mkdirs();
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"Утро в порту\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(chm)) {
            out.write(com.nd.android.pandareaderlib.ChmParserTest.chm(0x0419, java.nio.charset.Charset.forName("windows-1251"), hhc,
                    "<html><body>Чайки кричали, рыбаки пели.</body></html>", "<html><body>Море.</body></html>"));
        }
        TextViewerActivity reader = openFromShelf(chm).get();
        assertEquals("Чайки кричали, рыбаки пели.", reader.getTd().getHeadString_h());
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.searching).performClick();
        settle();
        search(reader, "рыбаки");
        settle();
        assertEquals(1, reader.searchMatchCount);
        reader.openChapterList();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("Утро в порту", ((TextView) contents.listView.getAdapter().getView(0, null, contents.listView)).getText().toString());
    }

    /** An English CHM book's contents title holding an apostrophe reads whole in the contents from the menu. */
    @Test
    public void englishChmContentsTitleWithAnApostropheReadsWhole() throws Exception {
        TextViewerActivity reader = openFromShelf(englishChm(StandardCharsets.ISO_8859_1, "Captain's Log")).get();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("Captain's Log", ((TextView) contents.listView.getAdapter().getView(0, null, contents.listView)).getText().toString());
    }

    /**
     * An English (0x0409) CHM book whose page is written in the charset, alone in a shelf folder, its contents row the title;
     * the page, a few pages long, is written on one line from its head on.
     */
    private static File englishChm(java.nio.charset.Charset charset, String title) throws Exception {
        ReaderSettings.getInstance().setTurnPageMode(1);
        File chm = new File(PathUtil.getShelfPath(), charset.name() + "/slipway.chm");
        chm.getParentFile().mkdirs();
        StringBuilder page = new StringBuilder("<html><head><title>Slipway</title></head><body><p>Café on the Slipway</p>");
        for (int i = 0; i < 30; i++) {
            page.append("<p>").append("The boat slid down the slipway. ".repeat(1 + i % 5)).append("</p>");
        }
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"" + title + "\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(chm)) {
            out.write(com.nd.android.pandareaderlib.ChmParserTest.chm(0x0409, charset, hhc,
                    page.append("</body></html>").toString(), "<html><body>Tea.</body></html>"));
        }
        return chm;
    }

    private static void search(TextViewerActivity activity, String keyword) {
        activity.searchBar.getKeywordText().setText(keyword);
        activity.searchBar.getWindow().findViewById(R.id.search_start_button).performClick();
    }

    /** The texts ending in "%" that the view draws. */
    static List<String> percentsDrawn(View view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.endsWith("%")) {
                    texts.add(text);
                }
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static String latestToast() {
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        return shown.getText().toString();
    }

    /** A book of the setup's text in the charset, alone in its own folder of the shelf. */
    private File shelfBook(String name, java.nio.charset.Charset charset) throws Exception {
        return shelfBook(name, new String(java.nio.file.Files.readAllBytes(book.toPath()), StandardCharsets.UTF_8), charset.name());
    }

    /** A book of the text in the charset, alone in its own folder of the shelf. */
    private static File shelfBook(String name, String text, String charset) throws Exception {
        File shelfBook = new File(PathUtil.getShelfPath(), name.replace('.', '_') + "/" + name);
        shelfBook.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shelfBook)) {
            out.write(text.getBytes(charset));
        }
        return shelfBook;
    }

    /** The page shown: where it starts (paragraph and characters into it) and its rows. */
    private static String pageShown(TextViewerActivity reader) {
        return reader.getReadLocation() + "/" + reader.getReadIndex() + " " + reader.getTd().getCurrentPage().getRenderer().getText();
    }

    /** Flip mode, with the text size, row spacing, full screen and day mode a reader starts with, whatever earlier tests left. */
    private static void flipModeAtTheFirstSettings() {
        ReaderSettings.getInstance().setTurnPageMode(1);
        ReaderSettings.getInstance().setNightMode(false);
        ReaderSettings.getInstance().setFontSize(20);
        ReaderSettings.getInstance().setRowSpacing(10);
        ReaderSettings.getInstance().setFullScreen(true);
    }

    /**
     * Taps on the right of the page the given times, on the left back to page 1 and on the right
     * again: each page back and forward again is the one shown going forward. Returns the pages.
     */
    private static List<String> pageBackAndForth(TextViewerActivity reader, int turns) throws Exception {
        List<String> shown = new ArrayList<>();
        shown.add(pageShown(reader));
        for (int i = 1; i <= turns; i++) {
            turn(reader, 0.9f);
            shown.add(pageShown(reader));
        }
        for (int i = turns - 1; i >= 0; i--) {
            turn(reader, 0.1f);
            assertEquals(shown.get(i), pageShown(reader));
        }
        for (int i = 1; i <= turns; i++) {
            turn(reader, 0.9f);
            assertEquals(shown.get(i), pageShown(reader));
        }
        return shown;
    }

    /** A tap at the page's right (forward) or left (back), as far across as x, and the page drawn. */
    private static void turn(TextViewerActivity reader, float x) throws Exception {
        tap(reader, reader.getTd().getWidth() * x, reader.getTd().getHeight() * 0.8f);
        drawPage(reader);
    }

    static void tap(TextViewerActivity reader, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the book at the saved offset, turning pages in the given mode. */
    private ActivityController<TextViewerActivity> openAtSavedOffset(int mode) {
        ReaderSettings.getInstance().setTurnPageMode(mode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath())
                .putExtra("location", savedOffset)
                .putExtra("sectOffset", 0);
        return Robolectric.buildActivity(TextViewerActivity.class, intent).setup();
    }

    private void openAndTurnPages(int mode) throws Exception {
        TextViewerActivity activity = openAtSavedOffset(mode).get();
        drawPage(activity);

        long start = activity.getReadLocation();
        assertEquals(savedOffset, start);

        activity.move(1);
        settle();
        long next = activity.getReadLocation();
        assertTrue(next > start);

        activity.move(5);
        settle();
        assertEquals(start, activity.getReadLocation());

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        settle();
        assertEquals(0.4f, activity.batteryBanner.getBattery(), 0.001f);
    }

    /**
     * In flip mode a page back after A+ twice on page 2 shows the page before it, not
     * nothing (nor, in a book of chapters, the chapter before).
     */
    @Test
    public void flipPageBackAfterALargerTextSizeOnPageTwoShowsThePageBefore() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder("第一章 街\n");
        for (int i = 1; i <= 30; i++) {
            text.append(i < 10 ? "街-0" : "街-").append(i).append("\n");
        }
        TextViewerActivity reader = openFromShelf(shelfBook("street.txt", text.toString(), "GBK")).get();
        turn(reader, 0.9f);
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        for (int i = 0; i < 2; i++) {
            reader.fontSettingDialog.getWindow().findViewById(R.id.font_size_increase).performClick();
        }
        reader.fontSettingDialog.dismiss();
        drawPage(reader);
        assertTrue(pageShown(reader), pageShown(reader).contains(" 街-12"));
        turn(reader, 0.1f);
        assertTrue(pageShown(reader), pageShown(reader).contains("街-11") && !pageShown(reader).contains("街-12"));
    }

    /** A Big5 book (no byte-order mark, CRLF) from the shelf reads as written on its page, in its contents and its search. */
    @Test
    public void big5BookReadsAsWrittenInPageContentsAndSearch() throws Exception {
        flipModeAtTheFirstSettings();
        String text = "第一章 渡頭\r\n" + "陶工赴第4000渡修好了街口的燈籠，又在橋邊補了三隻舊碗。\r\n".repeat(20)
                + "第二章 窯場\r\n" + "窯火燒了三天三夜。\r\n".repeat(20) + "龍舟\r\n";
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            TextViewerActivity reader = openFromShelf(shelfBook("ferry.txt", text, "Big5")).get();
            assertTrue(rowsDrawn(reader).get(0), rowsDrawn(reader).get(0).startsWith("+第一章 渡頭\n陶工赴第4000渡"));
            reader.showMenu();
            reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
            Intent asked = shadowOf(reader).getNextStartedActivityForResult().intent;
            ChapterIdentify contents = Robolectric.buildActivity(ChapterIdentify.class, asked).setup().get();
            for (int i = 0; i < 100 && (contents.listView.getAdapter() == null || contents.listView.getAdapter().getCount() < 2); i++) {
                settle();
            }
            contents.listView.performItemClick(null, 1, 1);
            shadowOf(reader).receiveResult(asked, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
            drawPage(reader);
            drawPage(reader);
            assertTrue(rowsDrawn(reader).get(0), rowsDrawn(reader).get(0).startsWith("+第二章 窯場\n窯火燒了三天三夜。"));
            reader.showMenu();
            reader.popupMenu.getContentView().findViewById(R.id.searching).performClick();
            settle();
            search(reader, "龍舟");
            settle();
            assertEquals(1, reader.searchMatchCount);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** In a UTF-8 book a long press on a character after an emoji (outside the BMP) gives the note that character, not bytes 2 earlier. */
    @Test
    public void noteOfACharacterPressedAfterAnEmojiInAUtf8BookHoldsThatCharacter() throws Exception {
        flipModeAtTheFirstSettings();
        TextViewerActivity reader = openFromShelf(shelfBook("wall.txt", "第一章 墙\n😀404更送到墙边。\n", "UTF-8")).get();
        drawPage(reader);
        int i = reader.getTd().getCurrentPage().getRenderer().getText().indexOf("更");
        float[] at = reader.getTd().getCurrentPage().getRenderer().getTextPositions();
        float x = at[i * 2] + 5, y = at[i * 2 + 1] - 10;
        long t = SystemClock.uptimeMillis();
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 0; k < 10 && !reader.getTd().isNoteSelecting(); k++) {
            settle();
        }
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        assertEquals("更", shadowOf(reader).getNextStartedActivityForResult().intent.getStringExtra("note_sign"));
    }

    /**
     * In scroll mode a long press on a row that ends a laid-out page (here the screen's
     * first row, under the status bar, and its twelfth) gives the note the pressed character, not
     * the one on the row below.
     */
    @Test
    public void scrollModeLongPressOnAPagesLastRowHoldsThePressedCharacter() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder("第一章 桃\n");
        for (int i = 10; i < 50; i++) {
            text.append("桃-").append(i).append(" 桃子又大又甜\n");
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("peach.txt", text.toString(), "GBK")).get());
        tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * 0.9f);
        drawPage(reader);
        // where the screen draws the last digit of each row's number
        java.util.Map<String, float[]> digit = drawnAt(reader);
        for (String row : new String[] {"桃-19", "桃-30"}) {
            longPress(reader, digit.get(row));
            reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
            assertEquals(row, row.substring(3), shadowOf(reader).getNextStartedActivityForResult().intent.getStringExtra("note_sign"));
            reader.getTd().clearNoteSelection();
        }
    }

    /**
     * In scroll mode a tap on the icon of a note on a row that ends a laid-out page (the
     * screen's first row, under the status bar, and its twelfth) opens the note's popup and leaves
     * the screen where it is.
     */
    @Test
    public void scrollModeTapOnTheIconOfANoteOnAPagesLastRowOpensItsPopup() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder("第一章 桃\n");
        for (int i = 10; i < 50; i++) {
            text.append("桃-").append(i).append(" 桃子又大又甜\n");
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("noted.txt", text.toString(), "GBK")).get());
        tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * 0.9f);
        drawPage(reader);
        java.util.Map<String, float[]> drawn = drawnAt(reader);
        for (String row : new String[] {"桃-19", "桃-30"}) {
            longPress(reader, drawn.get(row));
            reader.addNotePopup.getContentView().findViewById(R.id.btn_note).performClick();
        }
        List<String> rows = rowsDrawn(reader);
        drawn = drawnAt(reader);
        for (int i = 0; i < 2; i++) {
            String note = new String[] {"9", "0"}[i];
            float[] icon = drawn.get("icon " + i);
            tap(reader, icon[0], icon[1]);
            settle();
            assertTrue(note, reader.shareNotePopup != null && reader.shareNotePopup.isShowing());
            TextView shown = reader.shareNotePopup.getContentView().findViewById(R.id.tv_note_share);
            assertEquals(note, shown.getText().toString());
            assertEquals(rows, rowsDrawn(reader));
            // a tap on the note's text closes the popup
            shown.performClick();
        }
    }

    /**
     * In scroll mode, with a note on the screen's first row, a long press on the row
     * below it selects the pressed character.
     */
    @Test
    public void scrollModeLongPressUnderANotedRowSelectsThePressedCharacter() throws Exception {
        flipModeAtTheFirstSettings();
        StringBuilder text = new StringBuilder("第一章 桃\n");
        for (int i = 10; i < 50; i++) {
            text.append("桃-").append(i).append(" 桃子又大又甜".repeat(1 + i % 5)).append("\n");
        }
        TextViewerActivity reader = scrollModeInTheSettings(openFromShelf(shelfBook("under.txt", text.toString(), "GBK")).get());
        tap(reader, reader.getTd().getWidth() / 2f, reader.getTd().getHeight() * 0.9f);
        drawPage(reader);
        java.util.Map<String, float[]> drawn = drawnAt(reader);
        longPress(reader, drawn.get("桃-15"));
        reader.addNotePopup.getContentView().findViewById(R.id.btn_note).performClick();
        longPress(reader, drawn.get("桃-16"));
        assertTrue(reader.getTd().isNoteSelecting());
        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        assertEquals("6", shadowOf(reader).getNextStartedActivityForResult().intent.getStringExtra("note_sign"));
    }

    /**
     * Where the page view draws each row's text so far (a point on its last character) and, under
     * "icon" and their count from the top, the middles of the notes' icons.
     */
    private static java.util.Map<String, float[]> drawnAt(TextViewerActivity reader) {
        java.util.Map<String, float[]> at = new java.util.HashMap<>();
        java.util.Map<Float, StringBuilder> rows = new java.util.HashMap<>();
        reader.getTd().draw(new Canvas(Bitmap.createBitmap(reader.getTd().getWidth(), reader.getTd().getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint p) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                StringBuilder row = rows.computeIfAbsent(y + m[android.graphics.Matrix.MTRANS_Y], k -> new StringBuilder()).append(text, index, count);
                at.putIfAbsent(row.toString(), new float[] {x + m[android.graphics.Matrix.MTRANS_X] + 3, y + m[android.graphics.Matrix.MTRANS_Y] - 6});
            }

            private int icons;

            @Override
            public void drawBitmap(Bitmap icon, float x, float y, Paint p) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                if (icon.getWidth() < 50) {
                    at.put("icon " + icons++, new float[] {x + m[android.graphics.Matrix.MTRANS_X] + icon.getWidth() / 2f,
                            y + m[android.graphics.Matrix.MTRANS_Y] + icon.getHeight() / 2f});
                }
            }
        });
        return at;
    }

    /** Presses at the point until the selection comes, then lifts. */
    private static void longPress(TextViewerActivity reader, float[] at) throws Exception {
        long t = SystemClock.uptimeMillis();
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (int k = 0; k < 10 && !reader.getTd().isNoteSelecting(); k++) {
            settle();
        }
        reader.getTd().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        settle();
    }

    /** A book whose name holds an apostrophe also reopens where it was left. */
    @Test
    public void reopeningABookWithAnApostropheInItsNameRestoresThePosition() throws Exception {
        File named = new File(book.getParentFile(), "Alice's book.txt");
        assertTrue(book.renameTo(named));
        book = named;
        ActivityController<TextViewerActivity> first = openAtSavedOffset(1);
        drawPage(first.get());
        first.get().move(1);
        settle();
        long read = first.get().getReadLocation();
        first.pause().stop().destroy();

        Intent again = new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath());
        ActivityController<TextViewerActivity> second = Robolectric.buildActivity(TextViewerActivity.class, again).setup();
        drawPage(second.get());
        assertEquals(read, second.get().getReadLocation());
    }
}
