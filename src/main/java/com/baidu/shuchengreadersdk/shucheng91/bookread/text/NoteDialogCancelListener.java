/*
 * Handles the note color dialog being cancelled: it leaves note editing, clears the current
 * favorite and the popup flag, and changes no color.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;

class NoteDialogCancelListener implements DialogInterface.OnCancelListener
{
    final NoteColorClickListener owner;

    NoteDialogCancelListener(NoteColorClickListener noteCColorClickListener)
    {
        owner = noteCColorClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        owner.handler.activity.readerView.setNoteEditing(false);
        ApplicationInit.setCurrentFavorite(null);
        dialoginterface.dismiss();
        owner.handler.activity.readerView.setPopWndShowing(false);
        System.gc();
    }
}
