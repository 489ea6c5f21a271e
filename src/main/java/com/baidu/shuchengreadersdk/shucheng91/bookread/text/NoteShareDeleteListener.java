/*
 * Deletes the shown note from the reading history database and closes the share popup, clearing
 * the flags that were set when it opened.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;

class NoteShareDeleteListener
    implements android.view.View.OnClickListener
{

    final NoteSharePopupListener owner;

    NoteShareDeleteListener(NoteSharePopupListener notesharepopuplistener)
    {
        owner = notesharepopuplistener;
    }

    @Override
    public void onClick(View view)
    {
        ReadHistoryDao readhistorydao = new ReadHistoryDao();
        try
        {
            // Unlike NoteDeleteListener, the open call is inside the try, so a failing open is
            // also caught; the finally still closes.
            readhistorydao.openDatabase();
            readhistorydao.deleteNoteById(owner.owner.activity.readerView.getCurNoteBean().getBookId());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            readhistorydao.closeDatabase();
        }
        // The selection, notes and page caches are rebuilt before invalidate, so the redraw works
        // from the updated note list.
        owner.owner.activity.readerView.resetSelection();
        owner.owner.activity.readerView.setBookNotes();
        owner.owner.activity.readerView.refreshPageCaches();
        owner.owner.activity.readerView.invalidate();
        owner.owner.activity.shareNotePopup.dismiss();
        owner.owner.activity.readerView.setPopWndShowing(false);
        owner.owner.activity.readerView.setShowNote(false);
    }

}
