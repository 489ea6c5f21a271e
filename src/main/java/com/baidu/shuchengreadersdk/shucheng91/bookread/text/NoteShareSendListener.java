/*
 * Starts NoteShareActivity for the current note and closes the share popup. The note is also kept
 * in the static sharedNoteBean. The intent carries the book title, the note's range of text from
 * the paging reader with CRLF turned into LF, and the plain, trimmed note text.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteShareSendListener
    implements android.view.View.OnClickListener
{

    final NoteSharePopupListener owner;

    NoteShareSendListener(NoteSharePopupListener notesharepopuplistener)
    {
        owner = notesharepopuplistener;
    }

    @Override
    public void onClick(View view)
    {
        TextViewerActivity.sharedNoteBean = owner.owner.activity.readerView.getCurNoteBean();
        String s = ((PagingTextReader)owner.owner.activity.pagingReader).getText(TextViewerActivity.sharedNoteBean.getOffset(), TextViewerActivity.sharedNoteBean.getTimestamp());
        if(s != null && !s.equals(""))
            s = s.replaceAll("\r\n", "\n");
        Intent intent = new Intent(owner.owner.activity, NoteShareActivity.class);
        intent.putExtra("book_name", owner.owner.activity.getBookTitleFormatted());
        intent.putExtra("note_sign", s);
        intent.putExtra("note_content", NoteTextHelper.toPlainText(TextViewerActivity.sharedNoteBean.getChapterName()).trim());
        // Only screen direction 1 adds is_landspace; any other value leaves the extra out.
        switch(owner.owner.activity.settings.getScreenDirection())
        {
        default:
            break;

        case 1: // '\001'
            intent.putExtra("is_landspace", true);
            break;
        }
        owner.owner.activity.shareNotePopup.dismiss();
        owner.owner.activity.readerView.setPopWndShowing(false);
        owner.owner.activity.readerView.setShowNote(false);
        // Request code 8200 lets the activity tell this result apart from others.
        owner.owner.activity.startActivityForResult(intent, 8200);
    }

}
