/*
 * Runs the first-run copy of the default books. It checks that the shelf loader lists the welcome
 * text book but not an NDB file placed beside it. Opening the listed book must then start the text
 * reader.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setup.DefaultDataInitializer;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookShelfTest {

    private Activity activity;

    @Before
    public void initSdk() {
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void firstRunCopiesTheDefaultBooksWhichTheShelfListsAndOpens() throws Exception {
        // Must report success; the welcome book it copies is looked for next.
        assertTrue(DefaultDataInitializer.initialize(true, 9));
        // The default books are looked for on the SD card when that is the root path, and in
        // internal storage otherwise.
        String rootPath = PathUtil.getRootPath().equals(PathUtil.getSdcardPath())
                ? PathUtil.getSdcardPath() : PathUtil.getInternalPath();
        File welcome = new File(rootPath, "欢迎使用.txt");
        assertTrue(welcome.exists());
        // an NDB book beside it: nothing on the shelf opens one, so it is not listed
        File ndb = new File(rootPath, "hills.ndb");
        // 4096 zero bytes give the file real content, and the shelf must still leave it out.
        Files.write(ndb.toPath(), new byte[4096]);

        // The loader works from the plain activity, so the book it opens is started from there,
        // where the shadow records the start.
        ShelfDeleter shelf = new ShelfDeleter(activity, false);
        assertTrue(shelf.loadFolder(new File(rootPath)));
        BookInfo book = null;
        // Every entry is checked against the NDB file. The welcome book is picked by file name,
        // and entries without a file are skipped for the match.
        for (BookInfo info : shelf.getBookInfos()) {
            if (info.getFile() != null && welcome.getName().equals(info.getFile().getName())) {
                book = info;
            }
            assertNotEquals(ndb, info.getFile());
        }
        assertNotNull(book);

        shelf.openBook(book);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
    }
}
