/*
 * Base class for chapter sources tied to a viewer activity that also keep the book's notes as
 * BookRecord objects. The ChapterProvider methods forward to the abstract getChapter and
 * loadCurrentChapter, which subclasses implement. Notes are matched by status within a range that
 * includes from and excludes to.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.ViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;

import java.util.ArrayList;

public abstract class NoteSource implements ChapterProvider {


    /**
     * Both fields stay -1 in this class, since nothing here assigns them.
     */
    private int start = -1;
    private int end = -1;
    protected String name;
    protected int bookIndex = 0;

    protected ArrayList<BookRecord> notes;
    protected ArrayList<String> tags;
    protected boolean active = false;
    public ViewerActivity activity;

    public NoteSource(ViewerActivity activity, int bookIndex) {
        this.activity = activity;
        this.bookIndex = bookIndex;
    }

    /**
     * A record matches when its type equals bookIndex and its status lies in the range. With from
     * 100 and to 200, status 100 matches and 200 does not. A null or empty list gives false.
     */
    public boolean hasNoteInRange(long from, long to) {
        if (notes == null || notes.size() == 0)
            return false;
        for (BookRecord b : notes) {
            if (b.getType() == bookIndex && b.getStatus() >= from && b.getStatus() < to)
                return true;
        }
        return false;
    }

    /**
     * Removes only the first record in range, without comparing its type to bookIndex. It returns
     * true whenever the list is non-empty, even if nothing matched.
     */
    public boolean removeNotesInRange(long from, long to) {
        if (notes == null || notes.size() == 0)
            return false;
        BookRecord remove = null;
        for (BookRecord b : notes) {
            if (b.getStatus() >= from && b.getStatus() < to) {
                remove = b;
                break;
            }
        }
        if (remove != null)
            notes.remove(remove);
        return true;
    }

    public boolean addNote(BookRecord note) {
        // The list is created on the first add, and duplicates are kept.
        if (notes == null)
            notes = new ArrayList<BookRecord>();
        notes.add(note);
        return true;
    }

    public void setBookIndex(int i) {
        bookIndex = i;
    }

    protected abstract ChapterSource getChapter(int index);

    protected abstract ChapterSource loadCurrentChapter();

    public abstract boolean isReady();

    public abstract boolean isEmpty();

    /** Name the notes of the book are kept under: the file of a local book. */
    public String getBookId() {
        return name;
    }

    /** Size the page view is laid out for; -1 when it follows the display. */
    public int getViewWidth() {
        View content = activity.findViewById(android.R.id.content);
        // A width of 0, as before the first layout, also gives -1.
        return content != null && content.getWidth() > 0 ? content.getWidth() : -1;
    }

    /**
     * Applies the same rule as getViewWidth to the height.
     */
    public int getViewHeight() {
        View content = activity.findViewById(android.R.id.content);
        return content != null && content.getHeight() > 0 ? content.getHeight() : -1;
    }

    @Override
    public ChapterSource getChapterAt(int index) {
        return getChapter(index);
    }


    @Override
    public ChapterSource getCurrentChapter() {
        return loadCurrentChapter();
    }

    @Override
    public int getBookIndex() {
        return bookIndex;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEditable(){
        return true;
    }

    public ChapterInfo getZoneInfo(){
        return null;
    }

}
