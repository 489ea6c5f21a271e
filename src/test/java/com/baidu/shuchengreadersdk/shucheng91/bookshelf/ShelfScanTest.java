/*
 * Robolectric tests of the bookshelf managers. Book files are written under
 * PathUtil.getRootPath(), then BookShelfManager2 is checked for what it stores and
 * BookShelfManager for the covers it makes. The tests cover a first scan, a folder cover and an
 * NDL book whose id is read from its zip.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.baidu.shucheng91.ApplicationInit;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 8: the shelf's first scan stores the books folder in the shelf database, and a book without a cover gets one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfScanTest {

    @Test
    public void firstScanStoresTheBooksAndCoversThem() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        // The book sits in its own folder, so the scan must store both the file and the folder
        // that holds it.
        File book = new File(PathUtil.getRootPath(), "shelf/Old Town.txt");
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), "Chapter 1\nOld Town.".getBytes("UTF-8"));
        // setItemInit(0) puts the manager in the first-scan state, which must be gone by the check
        // on isInitPending below.
        BookShelfManager2.setItemInit(0);

        BookShelfManager2.scanBooks(1);
        // refresh() follows the scan, and only then are the stored items checked.
        BookShelfManager2.refresh();

        assertFalse(BookShelfManager2.isInitPending());
        assertTrue(BookShelfManager2.containsItem(book.getPath()));
        assertTrue(BookShelfManager2.containsItem(book.getParent()));
        // A book with no cover of its own gets one made at exactly the width and height asked for,
        // here 90 by 120.
        Bitmap cover = BookShelfManager.getInstance().getCoverBitmap(book.getPath(), 90, 120);
        assertEquals(90, cover.getWidth());
        assertEquals(120, cover.getHeight());
    }

    @Test
    public void aFolderWithoutACoverGetsOneMadeFromItsBooks() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File book = new File(PathUtil.getRootPath(), "series/River.txt");
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), "Chapter 1\nRiver.".getBytes("UTF-8"));

        Bitmap cover = BookShelfManager.getInstance().getFolderCover(book.getParentFile(), null, false);

        // A folder's made-up cover comes out at the manager's base cover width.
        assertEquals(BookShelfManager.getInstance().getCoverBaseWidth(), cover.getWidth());
    }

    @Test
    public void anNdlBookPutOnTheShelfIsStoredWithItsBookId() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File book = new File(PathUtil.getRootPath(), "download/Harbour.ndl");
        book.getParentFile().mkdirs();
        // An NDL book here is a zip holding BookInfo.xml, encoded in GBK, whose bookId is 10086.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book));
        zip.putNextEntry(new ZipEntry("BookInfo.xml"));
        zip.write(("<?xml version=\"1.0\" encoding=\"GBK\"?>"
                + "<book><bookname>Harbour</bookname><bookId>10086</bookId></book>").getBytes("GBK"));
        zip.closeEntry();
        zip.close();

        BookShelfManager2.insertItem(book.getAbsolutePath());

        // The database row stored under the book's absolute path carries the bookId read from
        // inside the zip.
        assertEquals("10086", BookShelfManager2.database.queryItem(book.getAbsolutePath()).bookId);
    }
}
