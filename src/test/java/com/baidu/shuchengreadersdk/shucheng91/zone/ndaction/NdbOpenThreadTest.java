package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.loader.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.Deflater;

/** Job 2 (NDB): a downloaded NDB text book opens in the viewer at the chapter asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NdbOpenThreadTest {
    private static final String HILLS = new String(new char[300]).replace("\0", "hills ");
    private static final String[] TEXTS = {"South Mountains: " + HILLS, "West Mountains: " + HILLS};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensNdbBookAtTheChapterInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        ReaderConfig.init(app, 0);
        ReaderSettings.getInstance().setTurnPageMode(1);
        File book = tmp.newFile("hills.ndb");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(ndb());
        }
        new File(PathUtil.getWritablePath("temp/hills.txt", 0)).delete();

        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        ReadOnlineNdAction action = new ReadOnlineNdAction();
        action.setActivity(store);
        action.tempFile = book;
        NdActionRequest chapter = new NdActionRequest("ndaction:readbook()");
        chapter.setTitle("1");
        action.startAsync(chapter, null, false);

        Intent opened = null;
        // the text of the book is extracted in the background while the viewer is asked for
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (opened == null || BookLoader.getInstance().isExtracting()); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = opened != null ? opened : shadowOf(store).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(book.getAbsolutePath(), opened.getStringExtra("absolutePath"));

        TextViewerActivity viewer = openViewer(opened);
        assertTrue(viewer.getTd().getHeadString_h(), viewer.getTd().getHeadString_h().startsWith("West Mountains"));
    }

    private static void le(ByteArrayOutputStream o, long v, int n) {
        for (int i = 0; i < n; i++) {
            o.write((int) (v >> (8 * i)) & 0xFF);
        }
    }

    private static void string(ByteArrayOutputStream o, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
        le(o, b.length, 2);
        o.write(b, 0, b.length);
    }

    /** A text book: its header, its chapter index (offsets into the text) and one text layer a chapter. */
    private static byte[] ndb() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write('N'); o.write('D'); o.write('B'); o.write(0x1A);
        le(o, 2, 2);
        le(o, 10, 4);
        o.write('$');
        le(o, 0, 16);
        le(o, 4, 2);
        o.write(6); // header: a text book
        le(o, 1, 2);
        le(o, 0, 4);
        le(o, 12, 4);
        string(o, "Hills");
        string(o, "Anon");
        le(o, 0, 4);
        o.write(7); // chapter index
        le(o, 2, 4);
        le(o, 0, 4);
        string(o, "South");
        le(o, TEXTS[0].length() + 1, 4);
        string(o, "West");
        le(o, TEXTS[0].length() + TEXTS[1].length() + 2, 4);
        for (String text : TEXTS) {
            byte[] raw = text.getBytes(StandardCharsets.UTF_8);
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            byte[] buf = new byte[4096];
            byte[] packed = Arrays.copyOf(buf, deflater.deflate(buf));
            o.write(1); // text layer
            le(o, 0, 10);
            le(o, 0, 2);
            string(o, "");
            le(o, 0, 12);
            string(o, "");
            le(o, packed.length, 4);
            le(o, raw.length, 4);
            le(o, o.size() + 8, 8);
            o.write(packed, 0, packed.length);
        }
        return o.toByteArray();
    }
}
