/*
 * Launches the note share screen for the current selection with the book title, the selected text
 * and the note text as extras, waiting for a result under request code 8100. With no current
 * favorite, or when its offset is not below its timestamp, it only shows a "nothing selected"
 * toast. Before launching, the favorite is also stored in TextViewerActivity's static currentNote
 * field.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteShareClickListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteShareClickListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        ReadPosition currentNote = ApplicationInit.getCurrentFavorite();
        // Offset and timestamp bound the selection, so equal or reversed values mean nothing is
        // selected. For example, offset 120 and timestamp 120 give an empty range, and the method
        // stops here.
        if (currentNote == null || currentNote.getOffset() >= currentNote.getTimestamp()) {
            ToastUtil.showLong(handler.activity.getString(R.string.sc_no_selected_content));
            return;
        }

        String noteSign = ((PagingTextReader) handler.activity.pagingReader).getTextRange(
        		currentNote.getOffset(),
        		currentNote.getTimestamp());
        if(noteSign != null && !noteSign.equals("")){
        	// Besides turning CRLF into LF, U+FFFD replacement characters are removed so
        	// undecodable bytes do not reach the shared text. A null or empty range result is
        	// passed on unchanged.
        	noteSign = noteSign.replaceAll("\r\n", "\n").replaceAll("\uFFFD", "");
        }
        
        TextViewerActivity.currentNote = ApplicationInit.getCurrentFavorite();
        Intent noteShareIntent = new Intent(handler.activity, NoteShareActivity.class);
        noteShareIntent.putExtra("book_name", handler.activity.getBookTitleFormatted());
        noteShareIntent.putExtra("note_sign", noteSign);
        // The note text comes from the favorite's chapter name field, converted by NoteTextHelper
        // and trimmed.
        String noteText = NoteTextHelper.toNoteText(currentNote.getChapterName()).trim();
        noteShareIntent.putExtra("note_content", noteText);

        // Only orientation value 1 adds the landscape flag extra. Any other value leaves that
        // extra absent, so the share screen gets no flag.
        switch (handler.activity.readerSetting.getOrientation()) {
            case 1: // landscape
                noteShareIntent.putExtra("is_landspace", true);
                break;
            default:
                break;
        }

        handler.activity.startActivityForResult(noteShareIntent, 8100);
    }
}
