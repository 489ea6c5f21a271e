/*
 * Closes the note share popup and clears the two reader flags that NoteSharePopupListener set when
 * it showed the popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class NoteShareCloseListener
    implements android.view.View.OnClickListener
{

    final NoteSharePopupListener owner;

    NoteShareCloseListener(NoteSharePopupListener notesharepopuplistener)
    {
        owner = notesharepopuplistener;
    }

    @Override
    public void onClick(View view)
    {
        owner.owner.activity.shareNotePopup.dismiss();
        owner.owner.activity.readerView.setPopWndShowing(false);
        owner.owner.activity.readerView.setShowNote(false);
    }

}
