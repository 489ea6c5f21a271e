package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shucheng91.ApplicationInit;

class NoteClearListener
    implements android.view.View.OnClickListener
{
   final TextViewerHandler owner;

    NoteClearListener(TextViewerHandler textviewerhandler)
    {
        owner = textviewerhandler;
    }

    @Override
    public void onClick(View view)
    {
        // Saves the selection as a note, then resets noting and selection before the notes are
        // rebuilt, so the redraw shows it highlighted.
        TextViewerActivity.saveNote(owner.activity, ApplicationInit.getCurrentFavorite());
        owner.activity.readerView.setNoting(false);
        owner.activity.readerView.clearNote();
        owner.activity.readerView.resetSelection();
        owner.activity.readerView.setBookNotes();
        owner.activity.readerView.refreshPageCaches();
        owner.activity.readerView.invalidate();
        owner.activity.addNotePopup.dismiss();
    }
}
