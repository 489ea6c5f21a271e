/*
 * Deletes the note under edit from the reading history database, then leaves editing mode, redraws
 * the notes and closes the edit popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;

class NoteDeleteListener
    implements android.view.View.OnClickListener
{
   final TextViewerHandler owner;

    NoteDeleteListener(TextViewerHandler viewerHandler)
    {
        owner = viewerHandler;
    }

    @Override
    public void onClick(View view)
    {
        ReadHistoryDao readhistorydao = new ReadHistoryDao();
        // The database is opened outside the try, and the finally closes it even if the delete
        // fails. A null note bean throws inside the try and is only printed.
        readhistorydao.openDatabase();
        try
        {
            readhistorydao.deleteNoteById(owner.activity.readerView.getCurNoteBean().getBookId());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            readhistorydao.closeDatabase();
        }
        // The UI is reset whether or not the delete succeeded.
        owner.activity.readerView.setNoteEditing(false);
        owner.activity.readerView.setBookNotes();
        owner.activity.readerView.setBookNotes();
        owner.activity.readerView.invalidate();
        owner.activity.editNotePopup.dismiss();
        owner.activity.readerView.setPopWndShowing(false);
    }
}
