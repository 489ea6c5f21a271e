/*
 * Exercises the bookmark list, the add-bookmark dialog and the note list through their views,
 * after the mark and note helpers write bookmarks and notes straight into the databases. Each test
 * opens a screen with Robolectric and finds list rows by their content text with row. It then
 * follows taps or long presses either into the reader intent that gets started or into
 * CustomDialog pop-ups, which it reaches through customView. The book field holds the path of the
 * book under test: setUp writes a plain text book, and the NDB test points the field at an NDB
 * file before it writes any records.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.nd.android.pandareaderlib.NdbFileTest;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 5 on screen: a book's bookmark list, the add-bookmark dialog and the note list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteScreensTest {

    private Application app;
    private String book;

    @Before
    public void setUp() throws Exception {
        app = BookTestSupport.setUp();
        File file = new File(PathUtil.getBookRoot(), "river.txt");
        file.getParentFile().mkdirs();
        // The line "The river book.\n" is 16 bytes, so 400 copies make a 6400-byte file.
        Files.write(file.toPath(), "The river book.\n".repeat(400).getBytes(StandardCharsets.UTF_8));
        book = file.getPath();
    }

    @Test
    public void bookmarkListOpensTheReaderAtTheMarkAndDeletesIt() {
        BookmarkDatabase db = new BookmarkDatabase();
        db.openDatabase();
        db.addBookmark(mark("The ferryman's price", 1200L, 3));
        db.addBookmark(mark("Across the ford", 4800L, 9));
        db.closeDatabase();

        Intent open = new Intent(app, BookMarkDetailActivity.class).putExtra("bookName", book).putExtra("showName", "River");
        BookMarkDetailActivity screen = Robolectric.buildActivity(BookMarkDetailActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Both bookmarks written above belong to this book, so both are listed.
        assertEquals(2, list.getAdapter().getCount());

        // Tapping a mark opens the reader at that mark.
        View ford = row(list, "Across the ford");
        // The percent label shows the record's progress, which mark sets to location / 120: here
        // 4800 / 120 = 40.
        assertEquals("[40%]", ((TextView) ford.findViewById(R.id.percent)).getText().toString());
        list.performItemClick(ford, 0, 0);
        // The reader intent must carry the mark's path, its location (4800) and its offset (9),
        // exactly as mark stored them.
        Intent reader = shadowOf(screen).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(book, reader.getStringExtra("absolutePath"));
        assertEquals(4800L, reader.getLongExtra("location", -1));
        assertEquals(9, reader.getIntExtra("sectOffset", -1));

        // Long press, "Delete", confirm: the mark is gone from the list and the table.
        list.getOnItemLongClickListener().onItemLongClick(list, ford, 0, 0);
        // Picks item 1 of the pop-up list, then button1, the dialog's positive button, confirms.
        chooseItem(1);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // The single row left in the table shows the delete reached the database and not only the
        // adapter.
        assertEquals(1, FavoriteManager.queryFavorites(book, null).size());
        assertTrue(row(list, "The ferryman's price") != null);
    }

    @Test
    public void bookmarkAndNoteOfAnNdbBookOpenTheReaderAtThem() throws Exception {
        File ndb = new File(PathUtil.getBookRoot(), "hills.ndb");
        // NdbFileTest.ndb() supplies the bytes of an NDB book, so the reader is opened on an NDB
        // file rather than text.
        Files.write(ndb.toPath(), NdbFileTest.ndb());
        book = ndb.getPath();
        BookRecord record = mark("South of the hills", 1200L, 3);
        // Replaces the note that mark set, which is "river.txt".
        record.setNote("South");
        BookmarkDatabase db = new BookmarkDatabase();
        db.openDatabase();
        db.addBookmark(record);
        db.closeDatabase();

        Intent open = new Intent(app, BookMarkDetailActivity.class).putExtra("bookName", book).putExtra("showName", "Hills");
        BookMarkDetailActivity screen = Robolectric.buildActivity(BookMarkDetailActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        list.performItemClick(row(list, "South of the hills"), 0, 0);
        Intent reader = shadowOf(screen).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(book, reader.getStringExtra("absolutePath"));
        assertEquals(1200L, reader.getLongExtra("location", -1));
        assertEquals(3, reader.getIntExtra("sectOffset", -1));

        // A note of it, tapped on the notes tab of the book's contents, opens the reader there too.
        note(2500, 2540, "west of the hills");
        Intent contents = new Intent(app, ChapterIdentify.class).putExtra("absolutePath", book).putExtra("filepath", book);
        ChapterIdentify chapters = Robolectric.buildActivity(ChapterIdentify.class, contents).setup().get();
        // booknote_1 switches the contents screen to its notes tab, and the note list is then
        // looked up inside R.id.frame.
        chapters.findViewById(R.id.booknote_1).performClick();
        ListView notes = chapters.findViewById(R.id.frame).findViewById(R.id.listView);
        notes.performItemClick(row(notes, "west of the hills"), 0, 0);
        reader = shadowOf(chapters).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(book, reader.getStringExtra("absolutePath"));
    }

    @Test
    public void addBookmarkDialogHandsBackTheSummaryOnOneLine() {
        // defaultSummary fills the summary box in advance, as the first assertion below checks.
        Intent open = new Intent(app, BookMarkAddDiaActivity.class).putExtra("defaultSummary", "The ferryman");
        BookMarkAddDiaActivity dialog = Robolectric.buildActivity(BookMarkAddDiaActivity.class, open).setup().get();
        EditText summary = dialog.findViewById(R.id.BM_Summary);
        assertEquals("The ferryman", summary.getText().toString());
        // A newline is typed into the summary; the dialog must hand it back joined on one line.
        summary.setText("The ferryman's\nprice");
        dialog.findViewById(R.id.btnBM_Add).performClick();
        assertTrue(dialog.isFinishing());
        // The dialog sets result code 1101, and the summary comes back with the newline replaced
        // by a space: "The ferryman's\nprice" becomes "The ferryman's price".
        assertEquals(1101, shadowOf(dialog).getResultCode());
        assertEquals("The ferryman's price", shadowOf(dialog).getResultIntent().getStringExtra("summary"));
    }

    @Test
    public void noteListEditsANoteAndDeletesAnother() {
        note(100, 140, "first thought");
        note(500, 520, "second thought");
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        // Column 0 of the notes cursor is the note id; the ids are joined with commas, for example
        // "1,2".
        Cursor c = dao.queryNotes(book, null, null);
        StringBuilder ids = new StringBuilder();
        while (c.moveToNext()) {
            ids.append(ids.length() == 0 ? "" : ",").append(c.getInt(0));
        }
        c.close();
        dao.closeDatabase();

        // Several notes at one place: the reader opens the note list with their ids (TextViewerHandler, message 111).
        Intent open = new Intent(app, BookNoteEditListActivity.class).putExtra("booknoteids", ids.toString());
        Activity screen = Robolectric.buildActivity(BookNoteEditListActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());

        // A tap edits the note's text.
        View first = row(list, "first thought");
        list.performItemClick(first, 0, 0);
        // Here customView returns the dialog's edit box, which starts with the note's current
        // text.
        EditText text = (EditText) customView(ShadowDialog.getLatestDialog());
        assertEquals("first thought", text.getText().toString());
        text.setText("a better thought");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // After the positive button, the list must show the edited text.
        assertTrue(row(list, "a better thought") != null);

        // Long press, "Delete", confirm.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, "second thought"), 0, 0);
        chooseItem(1);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list, "a better thought") != null);
    }

    /** A bookmark of a text file as the reader builds one (ViewerActivity.addBookmark). */
    private BookRecord mark(String text, long location, int position) {
        // The derived fields follow location and offset: progress is location / 120 (1200 gives
        // 10, 4800 gives 40) and status is location + offset (1200 + 3 = 1203). The note is
        // "river.txt" even when book points at the NDB file.
        BookRecord record = new BookRecord();
        record.setUpdateTime(location);
        record.setCover(text);
        record.setProgress((int) (location / 120));
        record.setLastRead(System.currentTimeMillis());
        record.setOffset(position);
        record.setStatus((int) location + position);
        record.setType(0);
        record.setNote("river.txt");
        record.setPath(book);
        return record;
    }

    /** A note as the reader saves one (TextViewerActivity.saveNote). */
    private void note(long begin, long end, String text) {
        // Each call opens and closes its own DAO, and the test fails if saveNote refuses the note.
        ChapterItem item = new ChapterItem();
        item.setFilePath(book);
        item.setChapterName("Chapter 1");
        item.setNote(begin, end, 2, text);
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        assertTrue(dao.saveNote(item));
        dao.closeDatabase();
    }

    /** The list row whose content reads {@code text}, or null. */
    private static View row(ListView list, String text) {
        // Idles the looper first, so adapter changes posted by earlier clicks appear before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for each index, so the view
            // returned is not one the list is showing. The first row whose text matches wins.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.content)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The view a CustomDialog shows below its message (its item list or edit box). */
    private static View customView(Dialog dialog) {
        // Depends on the dialog's layout: the message view's parent holds the custom view's holder
        // as its third child (index 2), and the custom view is the holder's first child.
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.message).getParent();
        return ((ViewGroup) root.getChildAt(2)).getChildAt(0);
    }

    /**
     * Clicks a row of the latest dialog's item list with a null view, passing the position as both
     * position and id.
     */
    private static void chooseItem(int position) {
        ((ListView) customView(ShadowDialog.getLatestDialog())).performItemClick(null, position, position);
    }
}
