/*
 * Copies the currently selected text to the system clipboard and shows a success toast. The text
 * is read from the paging reader between the current favorite's offset and timestamp values, which
 * bound the selection.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteCopyClickListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteCopyClickListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        try {
            ReadPosition currentNote = ApplicationInit.getCurrentFavorite();
            // Stays empty when there is no current favorite, so the clipboard is then set to an
            // empty string and the success toast still appears.
            String selectedText = "";
            if(currentNote != null){
                selectedText = ((PagingTextReader) handler.activity.pagingReader).getTextRange(
                		currentNote.getOffset(), 
                		currentNote.getTimestamp());
                // Windows line breaks are turned into LF before copying. A null range result skips
                // this step and is handed to the clipboard as null.
                if(selectedText != null && !selectedText.equals(""))
                	selectedText = selectedText.replaceAll("\r\n", "\n");
            }

            ClipboardManager cmb = (ClipboardManager) handler.activity.getSystemService(Context.CLIPBOARD_SERVICE);

            cmb.setText(selectedText);
            ToastUtil.showLong(handler.activity.getString(R.string.sc_hint_copy_success));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A collection is requested after every click, whether or not the copy succeeded.
        System.gc();
    }
}
