/*
 * Tests the shelf manager, opened either directly by intent or by a long press on a book in the
 * Read tab the SDK inflates into a host activity. Before each test the setup writes two fresh
 * one-line books into the shelf folder and sets list style and sort type 1. Helpers read the
 * manager's list by file name, wait until a book's row shows on the shelf, and sample a button's
 * drawn colour. The tests cover deletion, sorting, the selection count, style switching,
 * bottom-bar layout and zip files. Files stay on disk between tests, so each check either
 * tolerates other books or restores them.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Read tab's shelf and the manager a long press on a book opens: delete, sort and shelf style. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelfManagerTest {

    /**
     * Rewritten before every test, so each test starts with both on disk even after an earlier
     * test deleted them.
     */
    private File first;
    private File second;

    @Before
    public void shelfWithTwoBooks() throws Exception {
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        // Style 0 is the list view, which the cover button switches to 1. Sort type 1 is the one
        // the manager labels 按收藏时间排序.
        ReaderSettings.getInstance().setViewStyle(0);
        ReaderSettings.getInstance().setSortType(1);
        // Also covers a run where the shelf folder does not exist yet. mkdirs just returns false
        // when it already does.
        File shelf = new File(PathUtil.getShelfPath());
        shelf.mkdirs();
        first = book(shelf, "first.txt");
        second = book(shelf, "second.txt");
    }

    /**
     * Creates or overwrites the file with one UTF-8 line, so rewriting an existing book leaves the
     * same bytes.
     */
    private static File book(File dir, String name) throws Exception {
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write("A short book.\n".getBytes("UTF-8"));
        out.close();
        return f;
    }

    /**
     * The book_file extra names the book the manager starts with already selected.
     */
    private static ShelfManagerActivity open(File preselected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShelfManagerActivity.class)
                .putExtra("book_file", preselected.getAbsolutePath());
        return Robolectric.buildActivity(ShelfManagerActivity.class, intent).setup().get();
    }

    /** The books the manager lists, by name, in its order. */
    private static List<String> listed(ShelfManagerActivity activity) {
        return listed((ListView) activity.findViewById(R.id.book_list));
    }

    /**
     * Only BookInfo entries with a file are collected, so the footer and any entry without a file
     * are skipped.
     */
    private static List<String> listed(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // the shelf's list also has a footer
            Object item = list.getAdapter().getItem(i);
            if (item instanceof BookInfo && ((BookInfo) item).getFile() != null) {
                names.add(((BookInfo) item).getFile().getName());
            }
        }
        return names;
    }

    @Test
    public void selectAllDeletesTheBooksWithTheirShelfRowsAfterConfirming() throws Exception {
        ShelfManagerActivity activity = open(first);
        // The book must already be in the shelf records, so the later check shows that deletion
        // removed it.
        assertTrue(BookShelfManager2.containsItem(first.getAbsolutePath()));
        activity.findViewById(R.id.btn_all).performClick();
        // Books other tests put on the shelf are kept: their rows are tapped off again.
        ListView list = (ListView) activity.findViewById(R.id.book_list);
        // getView builds a fresh row for position i. Clicking that row toggles the book's
        // selection off again after select-all.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            File file = ((BookInfo) list.getAdapter().getItem(i)).getFile();
            if (file != null && !file.equals(first) && !file.equals(second)) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }

        activity.findViewById(R.id.btn_del).performClick();
        // The left button of the confirmation dialog confirms the deletion.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comm_dialog_left_text).performClick();
        // The list updates later. Each round advances the main looper by 25 ms and sleeps 25 ms,
        // until second leaves the list or 800 rounds pass.
        for (int i = 0; i < 800 && listed(activity).contains(second.getName()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }

        assertFalse(first.exists());
        assertFalse(second.exists());
        // The files and their shelf records must both be gone.
        assertFalse(BookShelfManager2.containsItem(first.getAbsolutePath()));
        assertFalse(BookShelfManager2.containsItem(second.getAbsolutePath()));
        assertFalse(listed(activity).contains(first.getName()));
    }

    @Test
    public void sortingByNameOrdersTheShelfByPinyinAndCoversReplaceTheList() throws Exception {
        // 阿 came on the shelf before 中: newest first, 中 leads; by name, 阿 does.
        book(first.getParentFile(), "阿.html");
        // Opening and finishing the manager records 阿 before 中 is written. The 20 ms sleep keeps
        // their shelf times apart.
        open(first).finish();
        Thread.sleep(20);
        book(first.getParentFile(), "中.html");
        ShelfManagerActivity activity = open(first);
        TextView sort = (TextView) activity.findViewById(R.id.txt_sort);
        assertEquals("按收藏时间排序", sort.getText().toString());
        assertTrue(listed(activity).indexOf("中.html") < listed(activity).indexOf("阿.html"));

        // The sort row opens a popup whose sort2 entry sorts by name. Choosing it sets sort type
        // 0, relabels the row, closes the popup and reorders the list.
        activity.findViewById(R.id.layout_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView byName = (TextView) popup.getContentView().findViewById(R.id.sort2);
        assertEquals("按书籍名称排序", byName.getText().toString());
        byName.performClick();

        assertEquals(0, ReaderSettings.getInstance().getSortType());
        assertEquals("按书籍名称排序", sort.getText().toString());
        assertFalse(popup.isShowing());
        assertTrue(listed(activity).indexOf("阿.html") < listed(activity).indexOf("中.html"));

        // The cover button sets view style 1 and swaps the list's adapter for the cover grid.
        activity.findViewById(R.id.cover_style).performClick();
        assertEquals(1, ReaderSettings.getInstance().getViewStyle());
        assertTrue(((ListView) activity.findViewById(R.id.book_list)).getAdapter() instanceof CoverGridAdapter);
        assertEquals(activity.getString(R.string.sc_cover_style),
                ((TextView) activity.findViewById(R.id.text_style)).getText().toString());
    }

    /** The Read tab's shelf, as the host embeds it. */
    private static View readTab(ActivityController<FragmentActivity> host) {
        // Setting the inflated centre as the host's content attaches it and lays it out, so the
        // shelf's rows get real sizes.
        View readTab = Shucheng.getInstance().inflateMainLayout(host.get());
        host.get().setContentView(readTab);
        return readTab;
    }

    /** The book's row once the shelf lists it, scrolled down to past other tests' books. */
    private static View shown(View shelf, File book) {
        // Polls for up to 200 rounds of 25 ms looper time. On rounds 19, 39 and so on it scrolls
        // down by half the list's height to reach rows further down. Returns null if the row never
        // shows.
        for (int i = 0; i < 200 && findBook(shelf, book) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            ListView list = shelf.findViewById(R.id.book_shelf_list);
            if (list != null && i % 20 == 19) {
                list.scrollListBy(list.getHeight() / 2);
            }
        }
        return findBook(shelf, book);
    }

    /** A long press on the book in the Read tab's shelf opens the manager. */
    private static ShelfManagerActivity manageFromTheShelf(File book) throws Exception {
        // The long press only asks to start the manager; the started intent is then built into a
        // real activity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        shown(readTab(host), book).performLongClick();
        return Robolectric.buildActivity(ShelfManagerActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Searches depth-first for a view whose tag is a BookInfo for this file and returns the first
     * one found, or null.
     */
    private static View findBook(View view, File book) {
        if (view.getTag() instanceof BookInfo && book.equals(((BookInfo) view.getTag()).getFile())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findBook(((ViewGroup) view).getChildAt(i), book);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void selectAllCountsTheBooksASortClearsTheCountAndDeletingAllClosesTheManager() throws Exception {
        // The manager starts with first selected, from the long-press intent.
        ShelfManagerActivity activity = manageFromTheShelf(first);
        // the shelf's other books (the default ones other tests open) come back afterwards
        Map<File, byte[]> others = new HashMap<>();
        // Every file in the shelf folder, this test's two included, is saved byte for byte and
        // written back in finally. Deleting all therefore does not leave later tests an empty
        // shelf.
        for (File f : first.getParentFile().listFiles()) {
            if (f.isFile()) {
                others.put(f, Files.readAllBytes(f.toPath()));
            }
        }
        try {
            TextView count = (TextView) activity.findViewById(R.id.text_num);
            assertEquals("已选 1 本", count.getText().toString());
            activity.findViewById(R.id.btn_all).performClick();
            // Select-all must count every book the list shows.
            assertEquals("已选 " + listed(activity).size() + " 本", count.getText().toString());

            activity.findViewById(R.id.layout_sort).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.sort2).performClick();
            // Choosing a sort clears the selection, so the count drops to 0.
            assertEquals("已选 0 本", count.getText().toString());

            activity.findViewById(R.id.btn_all).performClick();
            activity.findViewById(R.id.btn_del).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_left_text).performClick();
            // Deleting every book closes the manager. The loop waits for that, up to 800 rounds of
            // 25 ms looper time plus a 25 ms sleep.
            for (int i = 0; i < 800 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                Thread.sleep(25);
            }
            assertFalse(second.exists());
            // The count text is the failure message, showing how many books were still selected.
            assertTrue(count.getText().toString(), activity.isFinishing());
        } finally {
            for (Map.Entry<File, byte[]> book : others.entrySet()) {
                Files.write(book.getKey().toPath(), book.getValue());
            }
        }
    }

    /** The cover-style and list-style buttons each show their word, and the style that is on looks chosen. */
    @Test
    public void styleButtonsShowTheirWordAndWhichStyleIsOn() throws Exception {
        ShelfManagerActivity activity = manageFromTheShelf(first);
        View cover = activity.findViewById(R.id.cover_style);
        View list = activity.findViewById(R.id.list_style);
        // Runs pending main-looper work so the buttons are laid out before they are drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("封面", wordOn(cover));
        assertEquals("列表", wordOn(list));
        // List style is on from the setup, so the list button shows the chosen colour and the
        // cover button the unchosen one.
        int listOn = colourShown(list);
        int coverOff = colourShown(cover);
        assertNotEquals(listOn, coverOff);

        // After the switch both buttons change colour and still differ from each other.
        cover.performClick();
        assertNotEquals(coverOff, colourShown(cover));
        assertNotEquals(listOn, colourShown(list));
        assertNotEquals(colourShown(cover), colourShown(list));
    }

    /** At the start screen's width and at 360dp the style and sort labels each read whole, apart. */
    @Test
    public void bottomBarLabelsReadWholeOnOneLine() throws Exception {
        // The qualifiers are set before the manager is built, so each pass lays out at that width.
        for (String width : new String[]{"w320dp", "w360dp"}) {
            RuntimeEnvironment.setQualifiers(width);
            ShelfManagerActivity activity = manageFromTheShelf(first);
            TextView style = (TextView) activity.findViewById(R.id.text_style);
            TextView sort = (TextView) activity.findViewById(R.id.txt_sort);
            // The sort label's left edge in the bar is its frame's left plus its own left inside
            // the frame.
            int sortLeft = activity.findViewById(R.id.layout_sort).getLeft() + sort.getLeft();
            // The sort label must fit on one line and end clear of the style label to its left and
            // the delete button to its right.
            assertEquals(width + " " + sort.getText(), 1, sort.getLineCount());
            assertTrue(width, style.getRight() < sortLeft);
            assertTrue(width, sortLeft + sort.getWidth() < activity.findViewById(R.id.btn_del).getLeft());
        }
    }

    /** The word drawn over the button: the text beside it in its frame. */
    private static String wordOn(View button) {
        ViewGroup frame = (ViewGroup) button.getParent();
        // Returns the first shown TextView in the button's frame, the button itself included if it
        // is one, or null when none is shown.
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof TextView && frame.getChildAt(i).isShown()) {
                return ((TextView) frame.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** The colour at the middle of the button as it draws. */
    private static int colourShown(View button) {
        // Draws the button into an ARGB_8888 bitmap of its own size. A zero width or height makes
        // createBitmap throw, so the button must already be laid out.
        Bitmap shot = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(shot));
        return shot.getPixel(button.getWidth() / 2, button.getHeight() / 2);
    }

    @Test
    public void sortingByReadingTimePutsTheBookReadLastFirst() throws Exception {
        // Tapping second on the shelf starts the reader. The host is paused and stopped, as it
        // would be while the reader is in front of it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View shelf = readTab(host);
        // by name "first" leads; the user reads "second"
        shown(shelf, second).performClick();
        host.pause().stop();
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup();
        // A page is drawn so the reader has shown second before it closes. Destroying the reader
        // and restarting the host brings the shelf back.
        BookTestSupport.drawPage(reader.get());
        reader.pause().stop().destroy();
        host.restart().resume();

        // A long press on first opens the manager from the resumed shelf.
        shown(shelf, first).performLongClick();
        ShelfManagerActivity activity = Robolectric.buildActivity(ShelfManagerActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.layout_sort).performClick();
        // sort1 in the popup is the reading-time sort.
        TextView byReading = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.sort1);
        assertEquals("按阅读时间排序", byReading.getText().toString());
        byReading.performClick();
        // other tests' books and folders may be listed too: the order of this test's two is checked
        List<String> own = listed(activity);
        // Only this test's two books are kept, in list order, and second, read last, must lead.
        own.retainAll(Arrays.asList(first.getName(), second.getName()));
        assertEquals(Arrays.asList(second.getName(), first.getName()), own);
    }

    @Test
    public void theShelfListsNoZipFileSinceATapOpensNone() throws Exception {
        // The zip holds a line of text rather than a real archive. It is deleted in finally so
        // later shelves do not list it.
        File zip = book(first.getParentFile(), "first.zip");
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            // The row's parent is taken as the shelf's ListView once first shows.
            ListView shelf = (ListView) shown(readTab(host), first).getParent();
            assertFalse(listed(shelf).toString(), listed(shelf).contains(zip.getName()));
        } finally {
            zip.delete();
        }
    }
}
