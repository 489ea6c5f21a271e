/*
 * Sends the selected text as a search query to a web page opened in the in-app web view. It then
 * closes the add-note popup and clears the selection in the same order the quote button uses.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.net.Uri;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteSearchClickListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteSearchClickListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        ReadPosition currentNote = ApplicationInit.getCurrentFavorite();
        // Stays empty when there is no current favorite, which gives a search with an empty word
        // parameter.
        String selectedText = "";
        if(currentNote != null){
            selectedText = ((PagingTextReader) handler.activity.pagingReader).getTextRange(
            		currentNote.getOffset(), 
            		currentNote.getTimestamp());
            if(selectedText != null && !selectedText.equals(""))
            	selectedText = selectedText.replaceAll("\r\n", "\n");
        }

        StringBuilder builder = new StringBuilder();
        // The base query already carries its first parameter, so the word is appended with an
        // ampersand rather than a question mark.
        builder.append("http://baidu.mobi/s?from=YOUR_FROM_ID");
        // The selected text is appended URL-encoded, CRLF already turned into LF.
        builder.append("&word=" + Uri.encode(selectedText));

        // The page is opened before the popup and the selection are torn down.
        CommWebViewActivity.openUrl(handler.activity, builder.toString());
        handler.activity.addNotePopup.dismiss();
        // Noting is turned off and the selection cleared before the caches are rebuilt and the
        // view invalidated, so the reader redraws without a highlight.
        handler.activity.readerView.setNoting(false);
        handler.activity.readerView.clearNoteSelection();
        handler.activity.readerView.refreshPageCaches();
        handler.activity.readerView.invalidate();
        System.gc();
    }
}
