/*
 * Copies the text of the current note to the clipboard and shows a success toast.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.ClipboardManager;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteCopyListener
    implements android.view.View.OnClickListener
{
   final TextViewerHandler owner;
    NoteCopyListener(TextViewerHandler viewerHandler)
    {
        owner = viewerHandler;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view)
    {
        try
        {
            // Stays empty when no note is selected; the clipboard then gets an empty string and
            // the toast still shows.
            String s = "";
            com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition readposition = owner.activity.readerView.getCurNoteBean();
            if(readposition != null)
            {
                // The note's offset and timestamp give the range read from the paging reader; CRLF
                // line ends become LF.
                s = ((PagingTextReader)owner.activity.pagingReader).getText(readposition.getOffset(), readposition.getTimestamp());
                if(s != null && !s.equals(""))
                    s = s.replaceAll("\r\n", "\n");
            }
            ((ClipboardManager)owner.activity.getSystemService("clipboard")).setText(s);
            ToastUtil.showLong(owner.activity.getString(R.string.sc_hint_copy_success));
        }
        catch(Exception exception)
        {
            // Any failure, such as a reader that is not a PagingTextReader, is only printed and no
            // toast is shown.
            exception.printStackTrace();
        }
    }
}
