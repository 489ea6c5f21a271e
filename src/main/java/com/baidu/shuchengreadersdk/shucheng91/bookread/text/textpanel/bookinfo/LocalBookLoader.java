/*
 * Serves a single chapter, handed in at construction, as a note source: isReady fetches the book's
 * notes by name and always reports ready, and isEmpty always answers false.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.ViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.NoteManager;

public class LocalBookLoader extends NoteSource {
    private ChapterSource entry;

    public LocalBookLoader(ViewerActivity viewerActivity, int i, ChapterSource chapterSource) {
        super(viewerActivity, i);
        this.entry = chapterSource;
    }

    @Override
    public boolean isReady() {
        this.notes = NoteManager.getNotes(this.name, "");
        return true;
    }

    @Override
    protected ChapterSource loadCurrentChapter() {
        return this.entry;
    }

    @Override
    protected ChapterSource getChapter(int index) {
        // Only an index equal to bookIndex reaches the chapter; any other index yields null, so
        // there are no neighbouring chapters.
        if (this.bookIndex != index) {
            return null;
        }
        return this.entry;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
