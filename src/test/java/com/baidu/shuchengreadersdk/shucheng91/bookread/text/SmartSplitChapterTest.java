package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 3: from the reader, the split service finds the chapter headings of a TXT book, and the chapter screen jumps to one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartSplitChapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsTxtBookAndJumpsToAChapter() throws Exception {
        String text = "序章 起点\n一些文字。\n第一章 出发\n" + "正文。".repeat(200) + "\n第二章 归来\n结尾。\n";
        File book = tmp.newFile("a.txt");
        Files.write(book.toPath(), text.getBytes(StandardCharsets.UTF_8));

        // The reader's contents button hands the book and its charset to the chapter screen.
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        TextViewerActivity reader = Robolectric.buildActivity(TextViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TextViewerActivity.class)
                        .putExtra("absolutePath", book.getAbsolutePath())).setup().get();
        reader.openChapterList();
        Intent contents = shadowOf(reader).getNextStartedActivity();
        assertEquals(ChapterIdentify.class.getName(), contents.getComponent().getClassName());

        Intent intent = new Intent();
        intent.putExtra("absolutePath", contents.getStringExtra("absolutePath"));
        intent.putExtra("chapterName", (String) null);
        intent.putExtra("code", contents.getIntExtra("code", 0));
        intent.putExtra("request", 7);
        SmartSplitChapter service = Robolectric.buildService(SmartSplitChapter.class).create().get();
        IBinder binder = service.onBind(intent);
        SplitService split = SplitServiceStub.asInterface(binder);

        CountDownLatch done = new CountDownLatch(1);
        int[] status = {-1};
        split.registerCallback(new SplitChapterClient() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStatus(int s) {
                status[0] = s;
                done.countDown();
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
        split.startIdentify();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(7, status[0]);

        BookImporter store = new BookImporter();
        store.open(RuntimeEnvironment.getApplication());
        try {
            Cursor c = store.queryChapters(book.getAbsolutePath(), null);
            assertEquals(3, c.getCount());
            c.moveToPosition(1);
            assertEquals("第一章 出发", c.getString(1));
            assertEquals(("序章 起点\n一些文字。\n").getBytes(StandardCharsets.UTF_8).length, c.getLong(2));
            c.close();
            assertEquals(1, store.getSplitState(book.getAbsolutePath(), null));
        } finally {
            store.close();
        }

        // The chapter screen lists the stored chapters; a tap returns the chapter's position to the reader.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChapterIdentify.class)
                .putExtra("absolutePath", book.getAbsolutePath());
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
