/*
 * Robolectric tests that write a generated UMD book into a temporary folder and open it through
 * FileOpener from a bare Activity. They then drive UMDContents and TextViewerActivity by taking
 * each intent Robolectric records as started and building the next screen from it by hand. The
 * contents screen is met twice on each path: opened from the file list or history it hands the
 * book on to the viewer, and opened again from the viewer it lists the chapters. jumpToChapter
 * runs that whole chain and taps a row. tap, rowsDrawn and screen then act on the viewer's page
 * view. The application context, reader config, turn mode and PathUtil.basePath are static, so
 * each test sets the ones it relies on.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.drawPage;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.ReaderMenu;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText.IconifiedItem;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.UmdBookTest;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

/** Job 2 (UMD): a UMD book opened from the file list is read in the viewer; its contents list the chapters and a tap jumps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UMDContentsTest {

    /**
     * Each test gets a fresh folder, deleted afterwards, so tests that reuse the name spring.umd
     * never meet each other's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensUmdBookAndJumpsToAChapterFromItsContents() throws Exception {
        // Robolectric builds a new Application for every test, so the static context and reader
        // config are set again here before any reader code runs.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        // The turn mode is set before the viewer is created, so the viewer opens in it.
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = tmp.newFile("spring.umd");
        try (FileOutputStream out = new FileOutputStream(book)) {
            // The generated book has two chapters, headed 第一章 and 第二章, which the assertions below
            // rely on.
            out.write(UmdBookTest.umd());
        }

        // Robolectric records started activities instead of launching them, so every later screen
        // is built by hand from the intent its opener recorded.
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(book);
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // fetched only once.
        Intent contents = shadowOf(shelf).getNextStartedActivity();
        assertEquals(UMDContents.class.getName(), contents.getComponent().getClassName());

        // opened from the file list, the contents screen hands the book straight to the viewer
        UMDContents list = Robolectric.buildActivity(UMDContents.class, contents).setup().get();
        // The header string doubles as the assertion message, so a failure shows which heading the
        // viewer actually reached.
        TextViewerActivity viewer = openViewer(shadowOf(list).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第一章"));

        // The second contents screen is started from the viewer, and this time it lists the
        // chapters instead of forwarding the book.
        viewer.openChapterList();
        Intent catalogue = shadowOf(viewer).getNextStartedActivity();
        list = Robolectric.buildActivity(UMDContents.class, catalogue).setup().get();
        // The chapter list fills in later. The main looper is idled in 50 ms steps until an
        // adapter appears or 20 seconds of wall time pass; after a timeout getAdapter() is still
        // null and the next lines throw.
        for (long end = System.currentTimeMillis() + 20000; list.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ListView chapters = list.listView;
        // Two rows, one per chapter of the generated book; row 1 is the second chapter.
        assertEquals(2, chapters.getAdapter().getCount());
        assertEquals("第二章", ((IconifiedItem) chapters.getAdapter().getItem(1)).getText());

        // Position 1 and id 1 pick the 第二章 row. The viewer it starts must open at that heading.
        chapters.performItemClick(null, 1, 1);
        viewer = openViewer(shadowOf(list).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第二章"));
    }

    /** After a good book, the contents of a UMD book cut short, opened from the history, show no chapters rather than the good book's. */
    @Test
    public void contentsOfABookThatCannotBeReadShowNoChaptersOfTheBookBefore() throws Exception {
        // The context and config are set again, as every test starts on a new Application.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        File good = tmp.newFile("spring.umd");
        File cut = tmp.newFile("autumn.umd");
        byte[] umd = UmdBookTest.umd();
        Files.write(good.toPath(), umd);
        // The cut copy keeps the first half of the bytes, using integer division, so for example a
        // 1001-byte book becomes 500 bytes.
        Files.write(cut.toPath(), Arrays.copyOf(umd, umd.length / 2));
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(good);
        // Opening the good book's contents first leaves its chapters loaded, and the cut book's
        // contents must not show them.
        Robolectric.buildActivity(UMDContents.class, shadowOf(shelf).getNextStartedActivity()).setup();

        // A FavoriteItem whose name is the file path opens the book the way the history list does.
        FavoriteItem history = new FavoriteItem();
        history.setName(cut.getAbsolutePath());
        FileOpener.create(shelf).openBook(history);
        UMDContents list = Robolectric.buildActivity(UMDContents.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 20000; list.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // A book that cannot be read lists a single row holding the no-chapter string, not the
        // good book's two chapters.
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals(app.getString(R.string.sc_no_chapter), ((IconifiedItem) list.listView.getAdapter().getItem(0)).getText());
    }

    /** With the card mounted but full, a UMD book opened from the history has its text put in the internal files and opens in the viewer. */
    @Test
    public void opensUmdBookWhenTheCardIsFull() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        File book = tmp.newFile("winter.umd");
        Files.write(book.toPath(), UmdBookTest.umd());
        // The card reports as mounted, so the opener takes the card path, and it then meets the
        // full card set just below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String card = PathUtil.basePath;
        PathUtil.basePath = "/proc/card"; // a card with no free space
        // basePath is static and shared across tests, so the finally block puts the saved value
        // back even when an assertion fails.
        try {
            Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
            FavoriteItem history = new FavoriteItem();
            history.setName(book.getAbsolutePath());
            FileOpener.create(shelf).openBook(history);
            UMDContents list = Robolectric.buildActivity(UMDContents.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
            TextViewerActivity viewer = openViewer(shadowOf(list).getNextStartedActivity());
            // Reaching 第一章 shows that the text was read from the internal files once the card
            // could not take it.
            assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第一章"));
        } finally {
            PathUtil.basePath = card;
        }
    }

    /** A jump to the last of three short chapters shows it, and a tap on the page opens the menu again. */
    @Test
    public void jumpToTheLastOfShortChaptersLeavesTheMenuWorking() throws Exception {
        // Row 2 is the third and last chapter. Each text is its title, then U+2029 paragraph
        // separators around one short sentence, so all three chapters are short.
        TextViewerActivity viewer = jumpToChapter(2, "seasons.umd", 1, new String[]{"第一章", "第二章", "第三章"},
                new String[]{"第一章\u2029春天来了。\u2029", "第二章\u2029夏天到了。\u2029", "第三章\u2029秋天走了。\u2029"});
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第三章"));

        // The page is drawn before the tap, then a tap at half the page height must leave the
        // latest popup as a showing ReaderMenu.
        drawPage(viewer);
        tap(viewer, 0.5f);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof ReaderMenu && menu.isShowing());
    }

    /**
     * In scroll mode, after a jump from the contents, a tap on the top (the end of the
     * chapter before) and then one on the bottom show the jumped-to screen again.
     */
    @Test
    public void scrollTapOnTopThenOnTheBottomAfterAJumpShowsTheJumpedToScreen() throws Exception {
        // Turn mode 0 is the scroll mode the test is about. Chapter three is only its title and
        // sits between two long chapters of 60 and 45 paragraphs, so the jump to row 2 lands on a
        // screen that mixes text from its neighbours.
        TextViewerActivity viewer = jumpToChapter(2, "birds.umd", 0, new String[]{"第一章 春", "第二章 阶", "第三章 鸥", "第四章 船"},
                new String[]{"第一章 春\u2029春天来了。\u2029", "第二章 阶\u2029" + "一级台阶。\u2029".repeat(60), "第三章 鸥\u2029",
                        "第四章 船\u2029" + "一条小船。\u2029".repeat(45)});
        // sameAs compares pixels, so the snapshot taken right after the jump is the reference for
        // the screen after the two taps.
        Bitmap jumpedTo = screen(viewer);
        // The taps fall at 8% and then 93% of the page height, the top and bottom of the screen.
        tap(viewer, 0.08f);
        tap(viewer, 0.93f);
        assertTrue(jumpedTo.sameAs(screen(viewer)));
    }

    /**
     * In scroll mode, after a jump to a chapter with less than a screen of text before
     * it, a tap on the top draws no row twice, and one on the bottom shows the jumped-to screen again.
     */
    @Test
    public void scrollTapOnTopAfterAJumpNearTheStartDrawsNoRowTwice() throws Exception {
        String[] titles = {"第一章 石", "第二章 栏", "第三章 洞", "第四章 影"};
        // The first two chapters have only 2 and 3 paragraphs, so the jump to row 1 (第二章 栏) has
        // less than a screen of text before it.
        int[] paragraphs = {2, 3, 49, 39};
        String[] texts = new String[4];
        for (int i = 0; i < 4; i++) {
            texts[i] = titles[i] + "\u2029";
            for (int p = 1; p <= paragraphs[i]; p++) {
                // substring(4) drops the four characters 第一章 and the space, so the first chapter's
                // paragraphs read 石-01 and 石-02. Every row text is therefore unique, and a repeat
                // in rowsDrawn can only mean a row was drawn twice.
                texts[i] += String.format("%s-%02d\u2029", titles[i].substring(4), p);
            }
        }
        TextViewerActivity viewer = jumpToChapter(1, "stones.umd", 0, titles, texts);
        Bitmap jumpedTo = screen(viewer);
        tap(viewer, 0.1f);
        List<String> rows = rowsDrawn(viewer);
        // Equal sizes of the list and of the set of its texts mean that no row text was drawn
        // twice.
        assertEquals(rows.toString(), rows.size(), new HashSet<>(rows).size());
        tap(viewer, 0.9f);
        assertTrue(jumpedTo.sameAs(screen(viewer)));
    }

    /** A UMD book of the chapters given, opened in the page turn mode given as from the shelf, then the contents' row given; returns its reader. */
    private TextViewerActivity jumpToChapter(int row, String name, int turnMode, String[] titles, String[] texts) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        // The turn mode is set before the book opens, since the viewer starts in it.
        ReaderSettings.getInstance().setTurnPageMode(turnMode);
        File book = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(UmdBookTest.umd(titles, texts));
        }
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(book);
        // The first contents screen, started from the shelf, hands the book on to the viewer.
        UMDContents list = Robolectric.buildActivity(UMDContents.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
        TextViewerActivity viewer = openViewer(shadowOf(list).getNextStartedActivity());
        viewer.openChapterList();
        // Opened from the viewer, the contents screen lists the chapters, filled in later; the
        // loop below waits for them as in the first test.
        list = Robolectric.buildActivity(UMDContents.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 20000; list.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The position and id are both the row, so row n opens chapter n + 1.
        list.listView.performItemClick(null, row, row);
        return openViewer(shadowOf(list).getNextStartedActivity());
    }

    private static void tap(TextViewerActivity viewer, float down) throws Exception {
        // The touch goes to the horizontal centre at the given fraction of the height; for example
        // 0.5 on an 800 px high view gives y = 400.
        float x = viewer.getTd().getWidth() / 2f, y = viewer.getTd().getHeight() * down;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a drag, and settle() then
        // runs the work the tap leaves pending.
        viewer.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        viewer.getTd().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The texts of the rows the page view draws, top to bottom. */
    private static List<String> rowsDrawn(TextViewerActivity viewer) {
        // Keys are the on-screen y of each row, so the TreeMap hands back the rows sorted top to
        // bottom.
        TreeMap<Float, String> rows = new TreeMap<>();
        // The page view draws into a Canvas subclass that records every call to this
        // drawText(char[], ...) overload. Nothing reaches the bitmap through that overload, and
        // other text calls are not seen.
        viewer.getTd().draw(new Canvas(Bitmap.createBitmap(viewer.getTd().getWidth(), viewer.getTd().getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                float[] m = new float[9];
                // The canvas's current translation is added to y, so scrolled text is keyed by
                // where it lands on screen; text drawn at y 40 under a translation of -20 is keyed
                // 20.
                getMatrix().getValues(m);
                String row = new String(text, index, count).trim();
                if (!row.isEmpty()) {
                    // Blank runs are skipped. Pieces drawn at the same y are joined in drawing
                    // order into one row.
                    rows.merge(y + m[Matrix.MTRANS_Y], row, String::concat);
                }
            }
        });
        return new ArrayList<>(rows.values());
    }

    /** The page view as the screen draws it. */
    private static Bitmap screen(TextViewerActivity viewer) {
        // The bitmap has the view's size and ARGB_8888 format, so two snapshots can be compared
        // pixel for pixel with sameAs.
        Bitmap shown = Bitmap.createBitmap(viewer.getTd().getWidth(), viewer.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        viewer.getTd().draw(new Canvas(shown));
        return shown;
    }
}
