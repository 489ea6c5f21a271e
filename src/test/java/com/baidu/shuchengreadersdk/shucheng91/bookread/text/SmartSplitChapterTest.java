package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.drawPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Job 3: the reader's contents screen has the split service find the chapter headings of a TXT book, once, and jumps to one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartSplitChapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderSettings.getInstance().setTurnPageMode(1);
        // the contents screen binds the split service as Android does: created from the manifest, bound with the screen's intent
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void splitsTxtBookOnceAndJumpsToAChapter() throws Exception {
        ChapterIdentify contents = openContents().get();
        waitForChapters(contents);
        // the split is done: the screen stays unbound and the list is not split again
        idle(1000);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(3, contents.listView.getAdapter().getCount());

        // a tap returns the chapter's position to the reader
        contents.listView.performItemClick(null, 1, 1);
        assertEquals(45, shadowOf(contents).getResultCode());
        assertEquals(("序章 起点\r\n一些文字。\r\n").getBytes("UTF-8").length,
                shadowOf(contents).getResultIntent().getLongExtra("location", -1));
    }

    @Test
    public void bookWithoutHeadingsSaysItHasNoChapters() throws Exception {
        ChapterIdentify contents = openContents("一些文字。\r\n".repeat(100)).get();
        idle(1000);
        assertEquals(View.VISIBLE, contents.stateView.getVisibility());
        assertEquals(contents.getString(R.string.sc_content_none), contents.stateView.getText().toString());
        assertEquals(View.GONE, contents.listView.getVisibility());
    }

    /** "Reset" drops the chapters: the screen splits the book anew; leaving it before the service answers unbinds it. */
    @Test
    public void resetSplitsTheBookAgainAndLeavingUnbinds() throws Exception {
        ActivityController<ChapterIdentify> screen = openContents();
        waitForChapters(screen.get());

        assertTrue(shadowOf(screen.get()).clickMenuItem(1));
        waitForChapters(screen.get());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        shadowOf(screen.get()).clickMenuItem(1);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /** A book of 20 chapters read in its last: the contents mark that last chapter as the one read. */
    @Test
    public void bookOfTwentyChaptersReadInItsLastMarksTheLastChapter() throws Exception {
        String[] n = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            String number = i <= 10 ? n[i - 1] : i < 20 ? "十" + n[i - 11] : "二十";
            text.append("第").append(number).append("章 路\r\n").append("正文。".repeat(20)).append("\r\n");
        }
        File book = tmp.newFile("twenty.txt");
        Files.write(book.toPath(), text.toString().getBytes("UTF-8"));
        long inTheLast = text.substring(0, text.indexOf("第二十章")).getBytes("UTF-8").length + 20;
        ActivityController<TextViewerActivity> opened = Robolectric.buildActivity(TextViewerActivity.class,
                new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())
                        .putExtra("location", inTheLast).putExtra("sectOffset", 0)).setup();
        TextViewerActivity reader = opened.get();
        drawPage(reader);
        // the place read is kept as the reader leaves the screen, and it comes back
        opened.pause().resume();
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        ChapterIdentify contents = Robolectric.buildActivity(ChapterIdentify.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && (contents.listView.getAdapter() == null || contents.listView.getAdapter().getCount() < 20); i++) {
            idle(100);
        }
        assertEquals(20, contents.listView.getAdapter().getCount());
        assertEquals("selected", contents.listView.getAdapter().getView(19, null, contents.listView).getTag());
    }

    /** Contents from the reader's menu, for a new UTF-8 book with three chapter headings. */
    private ActivityController<ChapterIdentify> openContents() throws Exception {
        return openContents("序章 起点\r\n一些文字。\r\n第一章 出发\r\n" + "正文。".repeat(200) + "\r\n第二章 归来\r\n结尾。\r\n", "UTF-8");
    }

    private ActivityController<ChapterIdentify> openContents(String text) throws Exception {
        return openContents(text, "GBK");
    }

    /** The reader splits the book as it opens it; its menu's catalog then opens the contents. */
    private ActivityController<ChapterIdentify> openContents(String text, String charset) throws Exception {
        File book = tmp.newFile("a.txt");
        Files.write(book.toPath(), text.getBytes(charset));
        TextViewerActivity reader = Robolectric.buildActivity(TextViewerActivity.class,
                new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())).setup().get();
        drawPage(reader);
        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent contents = shadowOf(reader).getNextStartedActivity();
        assertEquals(ChapterIdentify.class.getName(), contents.getComponent().getClassName());
        return Robolectric.buildActivity(ChapterIdentify.class, contents).setup();
    }

    private static void waitForChapters(ChapterIdentify contents) throws Exception {
        for (int i = 0; i < 100 && (contents.listView.getAdapter() == null || contents.listView.getAdapter().getCount() < 3); i++) {
            idle(100);
        }
        assertEquals(3, contents.listView.getAdapter().getCount());
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
