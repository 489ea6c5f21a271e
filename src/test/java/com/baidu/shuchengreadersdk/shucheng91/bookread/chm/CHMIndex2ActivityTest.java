/*
 * Checks how the reader opens CHM books and shows their contents. Each test writes a CHM file with
 * ChmParserTest's builder. It opens the file either through FileOpener on a bare activity or by
 * its tile on the shelf using BookTestSupport. It then reads what the TextDraw view shows, through
 * getHeadString_h or through the view's drawn pixels. The contents tests start CHMIndex2Activity
 * from the intent that the viewer's openChapterList starts, and read the titles from its list
 * adapter. The cases cover ISO-8859-1, windows-1252 and GBK text, a contents entry with an empty
 * Local param, a truncated file, and where a long press marks the text.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.drawPage;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openFromShelf;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.settle;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.tapOnShelf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.ChmParserTest;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Job 2 (CHM): a CHM book opened from the file list shows its first page; its index lists the pages and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CHMIndex2ActivityTest {

    /**
     * Gives each test a fresh folder that is deleted afterwards. The shelf tests instead write
     * under PathUtil.getShelfPath(), each in its own subfolder, because tapOnShelf loads the
     * book's parent folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensChmBookAndJumpsToAPageFromItsIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = tmp.newFile("book.chm");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(ChmParserTest.chm());
        }

        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        // FileOpener chooses the activity for the file. openViewer checks that the started intent
        // targets TextViewerActivity, then builds the viewer from it and draws its page.
        FileOpener.create(shelf).openFile(book);
        TextViewerActivity viewer = openViewer(shadowOf(shelf).getNextStartedActivity());
        // The head string is passed as the failure message, so a failing run shows what the page
        // actually began with.
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("Chapter one"));

        viewer.openChapterList();
        Intent index = shadowOf(viewer).getNextStartedActivity();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, index).setup().get();
        // The contents list may get its adapter only after work on the main looper. This loop
        // advances the looper in 50 ms steps for up to 20 seconds of wall time, without the real
        // sleeps that settle adds.
        for (long end = System.currentTimeMillis() + 20000; contents.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ListView pages = contents.listView;
        // The book from the builder is expected to list two pages, and the second is titled 第二篇.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("第二篇", ((TextView) pages.getAdapter().getView(1, null, pages)).getText().toString());

        // The item click only sets a result on the contents screen. Robolectric does not pass that
        // result back, so the code and intent are handed to the viewer with receiveResult, using
        // the index intent as the request.
        pages.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(contents);
        shadowOf(viewer).receiveResult(index, shadow.getResultCode(), shadow.getResultIntent());
        // The viewer answers by starting a new TextViewerActivity at the chosen page, and
        // openViewer builds and draws it.
        viewer = openViewer(shadowOf(viewer).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("Chapter two"));
    }

    /** An English CHM book's page is read in the book's charset, as its contents titles are. */
    @Test
    public void englishChmPageShowsItsAccentedLetters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = tmp.newFile("cafe.chm");
        // The contents file has two sitemap entries, and the first title, Café, contains a letter
        // outside ASCII.
        String hhc = "<html><body><ul>"
                + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"Café\"><param name=\"Local\" value=\"page1.htm\"></object>"
                + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"Menu\"><param name=\"Local\" value=\"page2.htm\"></object>"
                + "</ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            // The contents and both pages are encoded as ISO-8859-1, so é is stored as a single
            // byte. The exact match below then proves that the page was decoded in that charset.
            out.write(ChmParserTest.chm(0x0409, StandardCharsets.ISO_8859_1, hhc,
                    "<html><body>Coffee at the Café.</body></html>", "<html><body>Tea and cake.</body></html>"));
        }

        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(book);
        TextViewerActivity viewer = openViewer(shadowOf(shelf).getNextStartedActivity());
        assertEquals("Coffee at the Café.", viewer.getTd().getHeadString_h());
    }

    /** An English CHM book's Windows page and contents show ’ — “ ” as written, beside è and é. */
    @Test
    public void englishChmShowsWindowsQuotesAndDashes() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        ReaderSettings.getInstance().setTurnPageMode(1);
        // The book goes into its own folder under the shelf path, so that openFromShelf finds it
        // as a tile there.
        File book = new File(PathUtil.getShelfPath(), "windows/cook.chm");
        book.getParentFile().mkdirs();
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"The cook’s “café”\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            // windows-1252 stores the curly quotes and the em dash as single bytes in the range
            // 0x80 to 0x9F, where ISO-8859-1 has only control codes. The page and the title below
            // therefore show these characters only if the book is decoded as windows-1252.
            out.write(ChmParserTest.chm(0x0409, Charset.forName("windows-1252"), hhc,
                    "<html><body>Cook’s crème — “gone”.</body></html>", "<html><body>Tea.</body></html>"));
        }

        TextViewerActivity viewer = openFromShelf(book).get();
        assertEquals("Cook’s crème — “gone”.", viewer.getTd().getHeadString_h());
        viewer.openChapterList();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        // Calls settle up to ten times, about 20 seconds in all, until the contents list has its
        // adapter.
        for (int i = 0; i < 10 && contents.listView.getAdapter() == null; i++) {
            settle();
        }
        assertEquals("The cook’s “café”", ((TextView) contents.listView.getAdapter().getView(0, null, contents.listView)).getText().toString());
    }

    /** A GBK book's contents title holding the byte 0x85 (雲 is EB 85) shows as written, not as its page's path. */
    @Test
    public void chmContentsTitleWithTheByte0x85ShowsAsWritten() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File book = new File(PathUtil.getShelfPath(), "yun/yun.chm");
        book.getParentFile().mkdirs();
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"第一章 雲海\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            // The title and the pages are encoded in GBK, and the title's 雲 holds the byte named
            // in the test's description.
            out.write(ChmParserTest.chm(0x0804, Charset.forName("GBK"), hhc,
                    "<html><body>雲海之上。</body></html>", "<html><body>山。</body></html>"));
        }

        TextViewerActivity viewer = openFromShelf(book).get();
        viewer.openChapterList();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        // A single settle is enough here before entry 0 is read; there is no polling loop, unlike
        // the test above.
        settle();
        assertEquals("第一章 雲海", ((TextView) contents.listView.getAdapter().getView(0, null, contents.listView)).getText().toString());
    }

    /** A CHM book whose contents open with a part heading (a Local param without a value) shows its first page. */
    @Test
    public void chmContentsWithAPartHeadingShowFirstPage() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = new File(PathUtil.getShelfPath(), "parts/parts.chm");
        book.getParentFile().mkdirs();
        // The first entry's Local param has no value, and the entry that points at page1.htm is
        // nested one list deeper under it.
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"第一部\">"
                + "<param name=\"Local\"></object>"
                + "<ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"第一章\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(ChmParserTest.chm(0x0804, Charset.forName("GBK"), hhc,
                    "<html><body>山海之间。</body></html>", "<html><body>山。</body></html>"));
        }

        TextViewerActivity viewer = openFromShelf(book).get();
        // The head must be page1's text, which shows that opening the book did not stop on the
        // heading that has no page.
        assertEquals("山海之间。", viewer.getTd().getHeadString_h());
    }

    /** A cut copy of a CHM book, its first page unreadable, says it can't be read and closes. */
    @Test
    public void chmPageThatCannotBeReadSaysSoAndCloses() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File book = new File(PathUtil.getShelfPath(), "cut/cut.chm");
        book.getParentFile().mkdirs();
        byte[] whole = ChmParserTest.chm();
        try (FileOutputStream out = new FileOutputStream(book)) {
            // The last 40 bytes are left out, so the file cannot be read to its end.
            out.write(whole, 0, whole.length - 40);
        }

        // The viewer is built without drawPage because it is expected to finish. Only a settle
        // follows, to let the parse fail and the toast appear.
        TextViewerActivity viewer = Robolectric.buildActivity(TextViewerActivity.class, tapOnShelf(book)).setup().get();
        settle();
        // The failure is a custom toast whose text view is R.id.comm_toast_message.
        assertTrue(ShadowToast.showedCustomToast(viewer.getString(R.string.sc_file_parser_fail), R.id.comm_toast_message));
        assertTrue(viewer.isFinishing());
    }

    /** A long press on a CHM page from the shelf marks the character pressed, not one further on. */
    @Test
    public void chmPageMarksTheCharacterPressed() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        ReaderSettings.getInstance().setTurnPageMode(1);
        // The ReaderSettings singleton keeps values between tests, so the note colour and night
        // mode are fixed here. The drawn colours then do not depend on which test ran before.
        ReaderSettings.getInstance().setNoteColor(2);
        ReaderSettings.getInstance().setNightMode(false);
        File book = new File(PathUtil.getShelfPath(), "comb/comb.chm");
        book.getParentFile().mkdirs();
        StringBuilder page = new StringBuilder("<html><body>");
        // Forty short paragraphs put lines of text across the page, so that the press point near
        // the middle lands on text.
        for (int i = 0; i < 40; i++) {
            page.append("<p>巢-").append(i).append(" 蜂蜜在蜂巢里面</p>");
        }
        String hhc = "<html><body><ul><li><object type=\"text/sitemap\"><param name=\"Name\" value=\"巢\">"
                + "<param name=\"Local\" value=\"page1.htm\"></object></ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(ChmParserTest.chm(0x0804, Charset.forName("GBK"), hhc, page.append("</body></html>").toString(), "<html><body>山。</body></html>"));
        }

        TextViewerActivity viewer = openFromShelf(book).get();
        // a second frame shows the page laid out by the first
        drawPage(viewer);
        TextDraw view = viewer.getTd();
        // The press falls 10 px right of the text margin and 10 px above the view's middle. For
        // example, a view 800 px tall gives y = 390.
        int x = TextDraw.leftMargin + 10;
        int y = view.getHeight() / 2 - 10;
        long down = SystemClock.uptimeMillis();
        // Holds the finger down and polls up to 100 times, each with 100 ms of looper time and a
        // 20 ms sleep, until a note selection starts. The finger is then lifted at the same point,
        // with the same down time.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 100 && !view.isNoteSelecting(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the page as drawn: what shows in the note colour (2, cyan) is where the press was
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        Rect marked = new Rect();
        for (int py = 0; py < shown.getHeight(); py++) {
            for (int px = 0; px < shown.getWidth(); px++) {
                int c = shown.getPixel(px, py);
                // A pixel counts as marked when its red is below 180 and its green and blue are
                // both above 180. For example, (120, 230, 230) counts, while white (255, 255, 255)
                // does not. The box around every counted pixel is the drawn mark.
                if (Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180) {
                    marked.union(px, py, px + 1, py + 1);
                }
            }
        }
        // The check passes when the box covers x at its own mid-height and its centre lies less
        // than one box height from y. For example, a box 40 px tall centred at 380 fits a press at
        // 390, because 10 < 40. A mark that starts right of x fails the first part.
        assertTrue(marked + " pressed at " + x + "," + y, marked.contains(x, marked.centerY()) && Math.abs(marked.centerY() - y) < marked.height());
    }
}
