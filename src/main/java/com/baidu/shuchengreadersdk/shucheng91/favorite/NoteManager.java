package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.database.Cursor;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

import java.util.ArrayList;

/**
 * The bookmarks of a book as the reader marks them on its pages: type holds the chapter index and
 * status the byte position of the mark.
 */
public class NoteManager {

    public static ArrayList<BookRecord> getNotes(String fileName, String bookId) {
        return getNotes(fileName, bookId, null, -1, null);
    }

    public static ArrayList<BookRecord> getNotes(String fileName, String bookId, String url, int chapterIndex, String chapterPath) {
        ArrayList<BookRecord> notes = new ArrayList<BookRecord>();
        BookmarkDatabase db = new BookmarkDatabase();
        if (!db.openDatabase()) {
            return notes;
        }
        Cursor c = null;
        try {
            c = db.queryBookmarks(fileName, bookId, url);
            while (c != null && c.moveToNext()) {
                BookRecord note = new BookRecord();
                note.setType(c.getInt(c.getColumnIndex("ChapterIndex")));
                note.setStatus((int) c.getLong(c.getColumnIndex("MarkExcursion")));
                note.setOffset(c.getInt(c.getColumnIndex("SectOffset")));
                note.setChapterName(c.getString(c.getColumnIndex("ChapterName")));
                notes.add(note);
            }
        } finally {
            db.closeCursor(c);
            db.closeDatabase();
        }
        return notes;
    }
}
