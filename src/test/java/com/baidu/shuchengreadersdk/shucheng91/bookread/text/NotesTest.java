package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.drawPage;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.findList;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openFromShelf;
import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.openViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.bookread.umd.UMDContents;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.UmdBookTest;
import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

/** Job 4: text picked with a long press becomes a note in a colour; it is edited, copied, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {
    /** Where the long presses go: on a line of the page. */
    private int pressX;
    private int pressY;
    private File book;
    private TextViewerActivity reader;

    @Before
    public void open() throws Exception {
        open(StandardCharsets.UTF_8);
    }

    /** Opens a book of a hundred lines written in charset at its start, its page drawn. */
    private void open(Charset charset) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        book = new File(app.getFilesDir(), "notes.txt");
        StringBuilder text = new StringBuilder(charset == StandardCharsets.UTF_16LE ? "\uFEFF" : "");
        for (int i = 0; i < 100; i++) {
            text.append("Line ").append(i).append(" of the book with notes, long enough to wrap over a row or two.\n");
        }
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(text.toString().getBytes(charset));
        }
        ReaderSettings settings = ReaderSettings.getInstance();
        settings.setTurnPageMode(1);
        settings.setNightMode(false);
        settings.setNoteColor(2);
        ApplicationInit.setCurrentFavorite(null);
        Intent intent = new Intent(app, TextViewerActivity.class).putExtra("absolutePath", book.getAbsolutePath())
                .putExtra("location", 0L).putExtra("sectOffset", 0);
        reader = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        idle(1000);
        // two frames: the first lays the pages out, the second shows them
        for (int frame = 0; frame < 2; frame++) {
            reader.readerView.draw(new Canvas(Bitmap.createBitmap(reader.readerView.getWidth(),
                    reader.readerView.getHeight(), Bitmap.Config.ARGB_8888)));
            idle(2000);
        }
        pressX = reader.readerView.getWidth() / 2;
        pressY = (int) (reader.readerView.getHeight() * 0.3f);
        // the notes are made past the first page: a tap on the page's right edge turns to the next one
        long first = reader.getReadLocation();
        tap(reader.readerView.getWidth() * 0.9f, reader.readerView.getHeight() * 0.8f);
        assertTrue(reader.getReadLocation() > first);
    }

    @Test
    public void selectionSavedWithTextFromTheNoteScreenInTheChosenColour() throws Exception {
        longPress();
        assertTrue(reader.addNotePopup.isShowing());
        // the picked text is marked where it was pressed: across the press, in its row
        Rect marked = noteColour();
        assertTrue(marked.contains(pressX, marked.centerY()) && Math.abs(marked.centerY() - pressY) < marked.height());
        String selected = selectedText();

        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        Intent write = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(selected, write.getStringExtra("note_sign"));
        Intent written = writeNote(write, "worth reading again");
        shadowOf(reader).receiveResult(write, Activity.RESULT_OK, written);

        Cursor note = notes();
        assertEquals(1, note.getCount());
        note.moveToFirst();
        assertEquals("worth reading again", note.getString(note.getColumnIndex("noteContent")));
        assertEquals(2, note.getInt(note.getColumnIndex("color")));
        note.close();
        assertEquals(1, ApplicationInit.getFavorites().size());
        assertNull(ApplicationInit.getCurrentFavorite());
        // the saved note stays marked on the page, and a tap on its mark brings up its share bar
        Rect mark = noteColour();
        tap(mark.right, mark.bottom);
        assertTrue(reader.shareNotePopup.isShowing());
    }

    @Test
    public void noteTextIsEditedInTheMiddleWhereTheCursorIs() throws Exception {
        longPress();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        Intent write = shadowOf(reader).getNextStartedActivityForResult().intent;
        NoteShareActivity screen = Robolectric.buildActivity(NoteShareActivity.class, write).setup().get();
        EditText content = (EditText) screen.findViewById(R.id.content);
        content.setText("worth again");
        assertEquals(11, content.getSelectionStart());
        // the cursor put after "worth ", a word typed there: the cursor stays after it
        content.setSelection(6);
        content.getText().insert(6, "reading ");
        assertEquals("worth reading again", content.getText().toString());
        assertEquals(14, content.getSelectionStart());
        // at the 140 characters' limit what is typed in the middle is cut, the cursor staying there
        String full = new String(new char[140]).replace('\0', 'a');
        content.setText(full);
        content.setSelection(10);
        content.getText().insert(10, "b");
        assertEquals(full, content.getText().toString());
        assertEquals(10, content.getSelectionStart());
    }

    @Test
    public void noteIsRecolouredCopiedSharedAndDeleted() throws Exception {
        longPress();
        String selected = selectedText();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_note).performClick();
        assertEquals(1, ApplicationInit.getFavorites().size());

        PopupWindow edit = openNote();
        edit.getContentView().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(selected, clip.getText().toString());

        openNote().getContentView().findViewById(R.id.btn_color).performClick();
        ListView colours = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        colours.performItemClick(null, 4, 4);
        idle(200);
        assertEquals(4, column("color"));

        openNote().getContentView().findViewById(R.id.btn_mark).performClick();
        reader.shareNotePopup.getContentView().findViewById(R.id.tv_note_share).performClick();
        Intent share = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(selected, share.getStringExtra("note_sign"));
        shadowOf(reader).receiveResult(share, Activity.RESULT_OK, writeNote(share, "shared thought"));
        Cursor c = notes();
        c.moveToFirst();
        assertEquals("shared thought", c.getString(c.getColumnIndex("noteContent")));
        c.close();

        openNote().getContentView().findViewById(R.id.btn_delete).performClick();
        assertEquals(0, notes().getCount());
        assertNull(ApplicationInit.getFavorites());
    }

    @Test
    public void textPickedInUtf16BookIsMarkedWhereItWasPressed() throws Exception {
        open(StandardCharsets.UTF_16LE);
        Bitmap before = page();
        longPress();
        assertTrue(markedAtPress(before, page()));
        reader.addNotePopup.getContentView().findViewById(R.id.btn_note).performClick();
        idle(300);
        assertTrue(markedAtPress(before, page()));
    }

    @Test
    public void draggingTheSelectionsEndHandleExtendsIt() throws Exception {
        longPress();
        Rect picked = noteColour();
        // the end handle stands at the right edge of the picked character: it is dragged along the row
        float y = picked.centerY();
        long t = SystemClock.uptimeMillis();
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picked.right, y, 0));
        for (int step = 1; step <= 6; step++) {
            reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE,
                    picked.right + 20 * step, y, 0));
            idle(50);
        }
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, picked.right + 120, y, 0));
        idle(300);
        Rect marked = noteColour();
        assertEquals(picked.left, marked.left);
        assertTrue(marked + " of " + reader.readerView.getWidth(), marked.right > picked.right + 100);
        assertTrue(selectedText(), selectedText().length() > 5);
    }

    /** The picked text's handles show, and a press on the end one drags the end. */
    @Test
    public void selectionsEndHandleShowsAndDragsTheEnd() throws Exception {
        openFromTheShelf("notes");
        longPress();
        Rect picked = noteColour();
        assertTrue(reader.findViewById(R.id.note_begin).getWidth() > 0 && reader.findViewById(R.id.note_end).getWidth() > 0);
        dragTheEndHandle(100, 0);
        assertTrue(noteColour().right > picked.right + 50);
    }

    /**
     * A note written on the second page of a book opened from the shelf is listed in
     * the notes tab of the contents with its text and place, and a tap on it opens that page.
     */
    @Test
    public void noteTappedInTheNotesTabOpensItsPage() throws Exception {
        openFromTheShelf("notes");
        tap(reader.readerView.getWidth() * 0.9f, reader.readerView.getHeight() * 0.8f);
        long page = reader.getReadLocation();
        int index = reader.getReadIndex();
        String head = reader.readerView.getHeadString_h();
        String percent = "[" + (int) (reader.readerView.getShowPercent() * 100) + "%]";
        longPress();
        String picked = selectedText();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        Intent write = shadowOf(reader).getNextStartedActivityForResult().intent;
        shadowOf(reader).receiveResult(write, Activity.RESULT_OK, writeNote(write, "a page to keep"));
        tap(reader.readerView.getWidth() * 0.9f, reader.readerView.getHeight() * 0.8f);

        reader.showMenu();
        reader.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent asked = shadowOf(reader).getNextStartedActivityForResult().intent;
        ChapterIdentify contents = Robolectric.buildActivity(ChapterIdentify.class, asked).setup().get();
        contents.findViewById(R.id.booknote_1).performClick();
        ListView notes = contents.findViewById(R.id.frame).findViewById(R.id.listView);
        // With a note to list, the tab's "no notes yet" lines are hidden
        assertFalse(contents.findViewById(R.id.frame).findViewById(R.id.text).isShown());
        View row = notes.getAdapter().getView(0, null, notes);
        assertEquals("a page to keep", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals(percent, ((TextView) row.findViewById(R.id.percent)).getText().toString());
        // A book without chapters is named on the row by its file
        assertEquals("notes", ((TextView) row.findViewById(R.id.name)).getText().toString());
        Cursor saved = notes();
        saved.moveToFirst();
        assertEquals(picked, saved.getString(saved.getColumnIndex("MarkPlace")));
        saved.close();

        notes.performItemClick(row, 0, 0);
        shadowOf(reader).receiveResult(asked, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        for (int frame = 0; frame < 2; frame++) {
            page();
            idle(1000);
        }
        assertEquals(page, reader.getReadLocation());
        assertEquals(index, reader.getReadIndex());
        assertEquals(head, reader.readerView.getHeadString_h());
    }

    /** Opens the book by its tile on the Read tab's shelf (in its own folder there), its page drawn. */
    private void openFromTheShelf(String folder) throws Exception {
        File shelfBook = new File(PathUtil.getShelfPath(), folder + "/notes.txt");
        shelfBook.getParentFile().mkdirs();
        Files.copy(book.toPath(), shelfBook.toPath(), StandardCopyOption.REPLACE_EXISTING);
        book = shelfBook;
        reader = openFromShelf(book).get();
        page();
        idle(1000);
    }

    /** On the first page of a byte-order-marked book from the shelf, the pressed character is marked. */
    @Test
    public void pressOnTheFirstPageOfAMarkedBookMarksThatCharacter() throws Exception {
        open(StandardCharsets.UTF_16LE);
        openFromTheShelf("marked");
        // the first character of a row
        pressX = TextDraw.leftMargin + 3;
        longPress();
        Rect marked = noteColour();
        assertTrue(marked + " pressed at " + pressX, marked.left <= pressX && marked.right > pressX);
    }

    /** Whether the page differs from before about the point pressed, where the picked text is coloured. */
    private boolean markedAtPress(Bitmap before, Bitmap after) {
        int px = reader.readerView.getWidth() / 2;
        int py = (int) (reader.readerView.getHeight() * 0.3f);
        int marked = 0;
        for (int y = py - 60; y < py + 60; y++) {
            for (int x = px - 60; x < px + 60; x++) {
                marked += after.getPixel(x, y) != before.getPixel(x, y) ? 1 : 0;
            }
        }
        return marked > 100;
    }

    private Bitmap page() {
        Bitmap shown = Bitmap.createBitmap(reader.readerView.getWidth(), reader.readerView.getHeight(), Bitmap.Config.ARGB_8888);
        reader.readerView.draw(new Canvas(shown));
        return shown;
    }

    /** Types the note into the note screen and confirms; returns the screen's result. */
    private Intent writeNote(Intent start, String text) throws Exception {
        NoteShareActivity screen = Robolectric.buildActivity(NoteShareActivity.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.content)).setText(text);
        screen.findViewById(R.id.sendto).performClick();
        idle(500);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Long-presses the saved note; its edit bar comes up. */
    private PopupWindow openNote() throws Exception {
        if (reader.editNotePopup != null && reader.editNotePopup.isShowing()) {
            // a tap on the page closes the bar left open
            tap(10, 10);
        }
        longPress();
        assertNotNull(reader.readerView.getCurNoteBean());
        assertTrue(reader.editNotePopup.isShowing());
        return reader.editNotePopup;
    }

    private void tap(float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    /** The bounds of what the page, as drawn, shows in the note colour (2, cyan); empty when nothing. */
    private Rect noteColour() {
        Bitmap page = Bitmap.createBitmap(reader.readerView.getWidth(), reader.readerView.getHeight(), Bitmap.Config.ARGB_8888);
        reader.readerView.draw(new Canvas(page));
        Rect marked = null;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int c = page.getPixel(x, y);
                if (Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180) {
                    if (marked == null) {
                        marked = new Rect(x, y, x + 1, y + 1);
                    }
                    marked.union(x, y, x + 1, y + 1);
                }
            }
        }
        return marked == null ? new Rect() : marked;
    }

    private String selectedText() {
        return ((PagingTextReader) reader.pagingReader).getTextRange(
                ApplicationInit.getCurrentFavorite().getOffset(), ApplicationInit.getCurrentFavorite().getTimestamp())
                .replaceAll("\r\n", "\n");
    }

    private Cursor notes() {
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        return dao.queryNotes(book.getAbsolutePath(), null, null);
    }

    private int column(String name) {
        Cursor c = notes();
        c.moveToFirst();
        int value = c.getInt(c.getColumnIndex(name));
        c.close();
        return value;
    }

    /** Presses on a line of the page until the selection or the note's bar comes, then lifts. */
    private void longPress() throws Exception {
        float x = pressX;
        float y = pressY;
        long down = SystemClock.uptimeMillis();
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        long deadline = System.currentTimeMillis() + 20000;
        while (!reader.readerView.isNoteSelecting() && !(reader.editNotePopup != null && reader.editNotePopup.isShowing())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** With a note saved on page 1 of a UTF-16 book from the shelf, page 2's end handle drags the end down. */
    @Test
    public void endHandleDragsOnAPageAfterASavedNote() throws Exception {
        open(StandardCharsets.UTF_16LE);
        openFromTheShelf("noted");
        longPress();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_note).performClick();
        tap(reader.readerView.getWidth() * 0.9f, reader.readerView.getHeight() * 0.8f);
        longPress();
        long end = ApplicationInit.getCurrentFavorite().getTimestamp();
        // four rows down, a row being one and a half line heights
        dragTheEndHandle(0, 6 * reader.readerView.getLineHeight());
        assertTrue(ApplicationInit.getCurrentFavorite().getTimestamp() > end + 200);
    }

    /** Presses the selection's end handle and drags it by dx, dy. */
    private void dragTheEndHandle(float dx, float dy) throws Exception {
        View handle = reader.findViewById(R.id.note_end);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        reader.readerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(300);
    }

    /** A UMD book's note, tapped in the Note tab of its contents, opens the book at the note's place. */
    @Test
    public void umdNoteTappedInTheNotesTabOpensItsPlace() throws Exception {
        ReaderConfig.init(RuntimeEnvironment.getApplication(), 0);
        File umd = new File(PathUtil.getShelfPath(), "umd/flowers.umd");
        umd.getParentFile().mkdirs();
        Files.write(umd.toPath(), UmdBookTest.umd(new String[]{"第一章", "第二章", "第三章"}, new String[]{
                "第一章\u2029春天来了。\u2029", "第二章\u2029夏天到了。\u2029", "第三章\u2029" + "槐花蜜最甜。\u2029".repeat(40)}));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShelfDeleter shelf = new ShelfDeleter(home, false);
        shelf.loadFolder(umd.getParentFile());
        shelf.openBook(shelf.getBookInfos().get(0));
        UMDContents contents = Robolectric.buildActivity(UMDContents.class, shadowOf(home).getNextStartedActivity()).setup().get();
        reader = openViewer(shadowOf(contents).getNextStartedActivity());
        reader = openViewer(contentsRow(2));
        long place = reader.getReadLocation();
        drawPage(reader);
        pressX = TextDraw.leftMargin + 20;
        longPress();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        Intent write = shadowOf(reader).getNextStartedActivityForResult().intent;
        shadowOf(reader).receiveResult(write, Activity.RESULT_OK, writeNote(write, "槐花蜜最甜"));
        reader = openViewer(contentsRow(0));

        reader.openChapterList();
        contents = Robolectric.buildActivity(UMDContents.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        contents.findViewById(R.id.booknote_1).performClick();
        idle(1000);
        ListView notes = contents.findViewById(R.id.frame).findViewById(R.id.listView);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        notes.performItemClick(notes.getAdapter().getView(0, null, notes), 0, 0);
        Intent opened = shadowOf(contents).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(place, openViewer(opened).getReadLocation());
    }

    /** Opens the reader's contents and taps the chapter row given; returns the reader's intent it starts. */
    private Intent contentsRow(int row) throws Exception {
        reader.openChapterList();
        UMDContents contents = Robolectric.buildActivity(UMDContents.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 20000; contents.listView.getAdapter() == null && System.currentTimeMillis() < end; ) {
            idle(50);
        }
        contents.listView.performItemClick(null, row, row);
        return shadowOf(contents).getNextStartedActivity();
    }

    /** After the selection bar's Search (the web page it opens) the page still shows its rows, at its place. */
    @Test
    public void searchFromTheSelectionBarLeavesThePageShown() throws Exception {
        openFromTheShelf("searched");
        tap(reader.readerView.getWidth() * 0.9f, reader.readerView.getHeight() * 0.8f);
        List<String> rows = TextViewerActivityTest.rowsDrawn(reader);
        long place = reader.getReadLocation();
        longPress();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertEquals(CommWebViewActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertEquals(rows, TextViewerActivityTest.rowsDrawn(reader));
        assertEquals(place, reader.getReadLocation());
    }

    /** The back key that closes the selection's bar (after Copy) takes the selection away; a next long press picks anew. */
    @Test
    public void backKeyClosingTheSelectionBarTakesTheSelectionAway() throws Exception {
        openFromTheShelf("back");
        longPress();
        reader.addNotePopup.getContentView().findViewById(R.id.btn_copy).performClick();
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(300);
        assertFalse(reader.addNotePopup.isShowing());
        assertTrue(noteColour().isEmpty());
        assertFalse(reader.findViewById(R.id.note_begin).isShown() || reader.findViewById(R.id.note_end).isShown());
        // a long press on the first character three rows lower picks that character
        pressX = TextDraw.leftMargin + 3;
        pressY += 3 * reader.readerView.getLineHeight();
        longPress();
        Rect picked = noteColour();
        assertTrue(picked + " pressed at " + pressY, picked.contains(pressX, picked.centerY()) && Math.abs(picked.centerY() - pressY) < picked.height());
    }
}
