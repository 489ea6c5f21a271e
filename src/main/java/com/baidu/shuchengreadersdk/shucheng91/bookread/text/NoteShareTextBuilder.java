/*
 * Reads the current note's text from the paging reader and composes a share line from it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

class NoteShareTextBuilder
    implements android.view.View.OnClickListener
{
    final TextViewerHandler owner;

    NoteShareTextBuilder(TextViewerHandler viewerHandler)
    {
        owner = viewerHandler;
    }

    @Override
    public void onClick(View view)
    {
        String s = "";
        ReadPosition readposition = owner.activity.readerView.getCurNoteBean();
        if(readposition != null)
        {
            s = ((PagingTextReader)owner.activity.pagingReader).getText(readposition.getOffset(), readposition.getTimestamp());
            if(s != null && !s.equals(""))
                s = s.replaceAll("\r\n", "\n");
        }
        // The line joins the formatted book title, the note text between quote marks and the app
        // name between # signs. With no note, the text part is empty.
        String s1 = new StringBuilder(owner.activity.getBookTitleFormatted()).append("\uFF1A\u201C").append(s).append("\u201D #").append(owner.activity.getString(R.string.sc_app_name)).append("#").toString();
    }
}
