/*
 * Applies the color picked in the note color dialog to the current note and as the default color,
 * then closes the dialog and ends note editing.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;

class NoteDeleteDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final NoteColorClickListener owner;

    NoteDeleteDialogListener(NoteColorClickListener noteColorClick)
    {
        owner = noteColorClick;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition readposition = owner.handler.activity.readerView.getCurNoteBean();
        if(readposition != null)
        {
            // The dialog's item index i is stored as the note's color through setPercent. It is
            // also saved as the default note color, even when no note is selected.
            readposition.setPercent(i);
            TextViewerActivity.updateNoteColor(owner.handler.activity, readposition);
        }
        owner.handler.activity.settings.setNoteColor(i);
        owner.handler.activity.readerView.setBookNotes();
        owner.handler.activity.readerView.setBookNotes();
        owner.handler.activity.readerView.invalidate();
        owner.handler.activity.readerView.setNoteEditing(false);
        // Clearing the current favorite and the popup flag after dismissing returns the reader to
        // plain reading.
        ApplicationInit.setCurrentFavorite(null);
        dialoginterface.dismiss();
        owner.handler.activity.readerView.setPopWndShowing(false);
        System.gc();
    }
}
