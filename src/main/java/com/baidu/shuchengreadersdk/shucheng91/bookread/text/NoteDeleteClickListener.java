/*
 * Deletes one stored note from the read history database, then reloads the reader's notes,
 * rebuilds and redraws the page, closes the share-note popup and clears the reader's popup and
 * note flags.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class NoteDeleteClickListener implements View.OnClickListener{
    final TextViewerHandler handler;
    final ChapterItem note;

    NoteDeleteClickListener(TextViewerHandler handler, ChapterItem note){
        this.handler = handler;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        ReadHistoryDao dao = new ReadHistoryDao();
        try{
            dao.openDatabase();
            // The note's chapter count field carries its database id here, because
            // TextViewerHandler fills that field from column 0 of the note query.
            dao.deleteNoteById(note.getChapterCount());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The database is closed even when opening or deleting throws. The error is only
            // printed, and the UI refresh below still runs.
            dao.closeDatabase();
        }
        
        // Notes are reloaded before the page caches are rebuilt and the view is invalidated, so
        // the redrawn page reflects the database after the delete.
        handler.activity.readerView.setBookNotes();
        handler.activity.readerView.refreshPageCaches();
        handler.activity.readerView.invalidate();
        handler.activity.shareNotePopup.dismiss();
        handler.activity.readerView.setPopWndShowing(false);
        handler.activity.readerView.setShowNote(false);
        System.gc();
    }
}
