package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Job 3: from the reader, the split service finds the chapter headings of a TXT book, and the chapter screen jumps to one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartSplitChapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsUtf8BookFromTheReaderAndJumpsToAChapter() throws Exception {
        String text = "序章 起点\n一些文字。\n第一章 出发\n" + "正文。".repeat(200) + "\n第二章 归来\n结尾。\n";
        File book = tmp.newFile("a.txt");
        Files.write(book.toPath(), text.getBytes(StandardCharsets.UTF_8));

        // The reader asks for the split service; the system binds it with the reader's intent.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        TextViewerActivity reader = openViewer(new Intent(app, TextViewerActivity.class)
                .putExtra("absolutePath", book.getAbsolutePath()));
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals(SmartSplitChapter.class.getName(), bind.getComponent().getClassName());
        SmartSplitChapter service = Robolectric.buildService(SmartSplitChapter.class, bind).create().get();
        reader.splitServiceConnection.onServiceConnected(bind.getComponent(), service.onBind(bind));
        for (int i = 0; i < 200 && reader.splitChapterHelper != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }

        BookImporter store = new BookImporter();
        store.open(RuntimeEnvironment.getApplication());
        try {
            Cursor c = store.queryChapters(book.getAbsolutePath(), null);
            assertEquals(3, c.getCount());
            c.moveToPosition(1);
            assertEquals("第一章 出发", c.getString(1));
            assertEquals(("序章 起点\n一些文字。\n").getBytes(StandardCharsets.UTF_8).length, c.getLong(2));
            c.close();
        } finally {
            store.close();
        }

        // The reader's contents button opens the chapter screen, which lists the stored chapters; a
        // tap returns the chapter's position to the reader.
        reader.openChapterList();
        Intent open = shadowOf(reader).getNextStartedActivity();
        ChapterIdentify screen = Robolectric.buildActivity(ChapterIdentify.class, open).setup().get();
        for (int i = 0; i < 40 && (screen.listView.getAdapter() == null || screen.listView.getAdapter().getCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertEquals(3, screen.listView.getAdapter().getCount());
        screen.listView.performItemClick(null, 1, 1);
        assertEquals(45, shadowOf(screen).getResultCode());
        assertEquals(("序章 起点\n一些文字。\n").getBytes(StandardCharsets.UTF_8).length,
                shadowOf(screen).getResultIntent().getLongExtra("location", -1));
    }
}
