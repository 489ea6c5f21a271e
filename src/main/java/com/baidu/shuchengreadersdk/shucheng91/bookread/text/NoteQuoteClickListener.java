/*
 * Handles the quote button of the add-note popup. It reads the selected text range from the paging
 * reader and builds a quote line from the book title, that text and the app name. It then ends
 * note selection, refreshes the page and closes the popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteQuoteClickListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteQuoteClickListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        ReadPosition currentNote = ApplicationInit.getCurrentFavorite();
        String selectedText = "";
        // With no current favorite the quoted text stays empty.
        if(currentNote != null){
            selectedText = ((PagingTextReader) handler.activity.pagingReader).getTextRange(
            		currentNote.getOffset(), 
            		currentNote.getTimestamp());
            if(selectedText != null && !selectedText.equals(""))
            	selectedText = selectedText.replaceAll("\r\n", "\n");
        }

        // The quote takes the form title：“text” #app name#, using a full-width colon and quotation
        // marks. For example, title A and text B give A：“B” #name#.
        String quoteText = handler.activity.getBookTitleFormatted() + "："
                + "“" + selectedText + "”" + " #" + handler.activity.getString(R.string.sc_app_name) + "#";
        // Noting is switched off and the selection cleared before the caches are rebuilt and the
        // view invalidated, so the next draw shows no highlight.
        handler.activity.readerView.setNoting(false);
        handler.activity.readerView.clearNoteSelection();
        handler.activity.readerView.refreshPageCaches();
        handler.activity.readerView.invalidate();
        handler.activity.addNotePopup.dismiss();
        System.gc();
    }
}
