/*
 * Robolectric tests of the reader's exit dialog. The first test seeds the read history with two
 * books and checks that the unfinished-books page lists only the one not open, then that a tap
 * hands that book to the open callback. The second test opens a reader, presses back, switches to
 * the recommend tab and waits for a served cover. The third test checks that back shows the dialog
 * and that its exit button finishes the reader. Each test replaces the paused AsyncTask executor
 * with a cached thread pool, so background work runs on real threads while the test advances the
 * main looper itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.CoverDrawable;
import com.baidu.shuchengreadersdk.netprotocol.RecommendBean.RecommendData;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/** Job 9: the exit dialog lists the unfinished books other than the open one; a tap opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitMenuDialogTest {

    @Test
    public void listsOtherUnfinishedBooksAndOpensTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        // History names are relative to the reader's storage root, as the reader keeps them.
        String open = PathUtil.resolvePath("/Books/open.txt");
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        // Both names are saved as type 0 items, but only the first matches the path passed to the
        // dialog as the open book, so exactly one entry should be listed.
        for (String name : new String[] {"/Books/open.txt", "/Books/other.txt"}) {
            FavoriteItem item = new FavoriteItem();
            item.setName(name);
            item.setType(0);
            dao.saveHistory(item);
        }
        dao.closeDatabase();

        // The recommend request and the history scan run side by side, so a slow answer to the
        // first (another test's server still listening) cannot hold the scan back.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        final ArrayList<FavoriteEntry> opened = new ArrayList<>();
        // A plain setup Activity is enough as the host here, since this test builds the dialog
        // directly instead of going through the reader.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExitMenuDialog dialog = new ExitMenuDialog(host, open, "1",
                new RecommendPanel.BookOpenCallback() {
                    public void onBookOpened(FavoriteEntry entry) { opened.add(entry); }
                    public void onRecommendClicked(RecommendData item) { }
                });
        dialog.show();
        View loading = dialog.unfinishedPage.findViewById(R.id.loading);
        // Polls for at most 400 rounds, each advancing the main looper by 50 ms and sleeping 20 ms
        // of real time so the pool threads can finish. The loop ends early once the loading view
        // is GONE; otherwise the wait totals about 8 s of sleep.
        for (int i = 0; i < 400 && loading.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertEquals(1, dialog.unfinishedBooks.size());
        assertTrue(dialog.unfinishedBooks.get(0).favorite.getName().endsWith("other.txt"));
        ViewPager pager = (ViewPager) dialog.unfinishedPage.findViewById(R.id.pager_layout);
        assertEquals(View.VISIBLE, pager.getVisibility());

        // Goes down from the pager's first page to that page's first child and then to its first
        // child, where the cover view sits; a change in the page layout's nesting breaks this
        // path.
        View cover = ((ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The click should reach the callback passed above, which records the tapped entry in
        // opened.
        cover.performClick();
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).favorite.getName().endsWith("other.txt"));
        // Releases the dialog after the assertions, so a failed assertion leaves it unreleased.
        dialog.release();
    }

    /** The recommend tab shows the served books with the covers the reader's loader fetches. */
    @Test
    public void recommendTabShowsServedCovers() throws Exception {
        Application app = BookTestSupport.setUp();
        File book = new File(app.getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write("A short book.\n".getBytes("UTF-8"));
        }
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        Intent intent = new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())
                .putExtra("bookID", "1001");
        TextViewerActivity reader = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExitMenuDialog dialog = reader.exitMenuDialog;
        // The recommend page is filled after the tab click; until then the pager may have no
        // children, which is why the loop below looks for the cover again on each round.
        dialog.findViewById(R.id.btn_tab_recommend).performClick();
        ViewPager pager = (ViewPager) dialog.recommendPage.findViewById(R.id.pager_layout);
        ImageView cover = null;
        // While the pager has no page, cover stays null and coverWidth returns -1, so the loop
        // keeps idling. The cover is fetched again on every round until its bitmap is 32 px wide,
        // or until 400 rounds pass.
        for (int i = 0; i < 400 && coverWidth(cover) != 32; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
            if (pager.getChildCount() > 0) {
                cover = (ImageView) ((ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getChildAt(0);
            }
        }
        assertTrue(dialog.recommendBooks.size() > 0);
        // the served 32 px placeholder, not the default cover shape
        assertEquals(32, coverWidth(cover));
        dialog.release();
    }

    /**
     * Unwraps the cover's CoverDrawable to the wrapped BitmapDrawable and returns its bitmap
     * width, or -1 for a missing cover. Any other drawable type throws ClassCastException.
     */
    private static int coverWidth(ImageView cover) {
        return cover == null ? -1 : ((BitmapDrawable) ((CoverDrawable) cover.getDrawable()).getWrappedDrawable()).getBitmap().getWidth();
    }

    @Test
    public void backKeyInTheReaderShowsTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        File book = new File(app.getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write("A short book.\n".getBytes("UTF-8"));
        }
        // The dialog's recommend request is still out when this test ends, and the end clears the
        // downloader's queue: on the serial executor its lost answer would hold every later task.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        Intent intent = new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath());
        TextViewerActivity reader = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        // The back key alone only raises the dialog and leaves the activity running. Finishing
        // takes the dialog's exit button, as the next two checks show.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.exitMenuDialog.isShowing());
        assertTrue(!reader.isFinishing());
        reader.exitMenuDialog.findViewById(R.id.exit_button).performClick();
        assertTrue(reader.isFinishing());
    }
}
