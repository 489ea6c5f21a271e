package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText.IconifiedItem;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.UmdBookTest;
import com.nd.android.pandareaderlib.util.ReaderConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 2 (UMD): a UMD book opened from the file list is read in the viewer; its contents list the chapters and a tap jumps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UMDContentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensUmdBookAndJumpsToAChapterFromItsContents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = tmp.newFile("spring.umd");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(UmdBookTest.umd());
        }

        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(book);
        Intent contents = shadowOf(shelf).getNextStartedActivity();
        assertEquals(UMDContents.class.getName(), contents.getComponent().getClassName());

        // opened from the file list, the contents screen hands the book straight to the viewer
        UMDContents list = Robolectric.buildActivity(UMDContents.class, contents).setup().get();
        TextViewerActivity viewer = openViewer(shadowOf(list).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第一章"));

        viewer.openChapterList();
        Intent catalogue = shadowOf(viewer).getNextStartedActivity();
        list = Robolectric.buildActivity(UMDContents.class, catalogue).setup().get();
        for (long end = System.currentTimeMillis() + 20000; list.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ListView chapters = list.listView;
        assertEquals(2, chapters.getAdapter().getCount());
        assertEquals("第二章", ((IconifiedItem) chapters.getAdapter().getItem(1)).getText());

        chapters.performItemClick(null, 1, 1);
        viewer = openViewer(shadowOf(list).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("第二章"));
    }
}
