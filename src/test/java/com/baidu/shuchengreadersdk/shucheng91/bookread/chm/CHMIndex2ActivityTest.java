package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.ChmParserTest;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Job 2 (CHM): a CHM book opened from the file list shows its first page; its index lists the pages and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CHMIndex2ActivityTest {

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
        FileOpener.create(shelf).openFile(book);
        TextViewerActivity viewer = openViewer(shadowOf(shelf).getNextStartedActivity());
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("Chapter one"));

        viewer.openChapterList();
        Intent index = shadowOf(viewer).getNextStartedActivity();
        CHMIndex2Activity contents = Robolectric.buildActivity(CHMIndex2Activity.class, index).setup().get();
        for (long end = System.currentTimeMillis() + 20000; contents.listView.getAdapter() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ListView pages = contents.listView;
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("第二篇", ((TextView) pages.getAdapter().getView(1, null, pages)).getText().toString());

        pages.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(contents);
        shadowOf(viewer).receiveResult(index, shadow.getResultCode(), shadow.getResultIntent());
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
        String hhc = "<html><body><ul>"
                + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"Café\"><param name=\"Local\" value=\"page1.htm\"></object>"
                + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"Menu\"><param name=\"Local\" value=\"page2.htm\"></object>"
                + "</ul></body></html>";
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(ChmParserTest.chm(0x0409, StandardCharsets.ISO_8859_1, hhc,
                    "<html><body>Coffee at the Café.</body></html>", "<html><body>Tea and cake.</body></html>"));
        }

        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.create(shelf).openFile(book);
        TextViewerActivity viewer = openViewer(shadowOf(shelf).getNextStartedActivity());
        assertEquals("Coffee at the Café.", viewer.getTd().getHeadString_h());
    }
}
