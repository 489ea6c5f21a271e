/*
 * Replaces the note edit popup with a centered share popup for the current note. It leaves editing
 * mode first, then inflates the tips layout, fills it with the note text and wires the delete,
 * close and send listeners. Each of those listeners gets this listener to reach the activity. The
 * popup is kept in shareNotePopup, and the popup and show-note flags set here are cleared again by
 * those listeners.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;

class NoteSharePopupListener
    implements android.view.View.OnClickListener
{

    final TextViewerHandler owner;

    NoteSharePopupListener(TextViewerHandler nethandler)
    {
        owner = nethandler;
    }

    @Override
    public void onClick(View view)
    {
        owner.activity.readerView.setNoteEditing(false);
        ApplicationInit.setCurrentFavorite(null);
        owner.activity.editNotePopup.dismiss();
        owner.activity.readerView.setPopWndShowing(false);
        View view1 = LayoutInflater.from(owner.activity).inflate(R.layout.sc_layout_note_tips, null);
        // popup width follows the shorter screen side
        int i = ScreenSize.getScreenSize().landscape
                ? ScreenSize.getScreenSize().height
                : ScreenSize.getScreenSize().width;
        // The width is 75% of that side, rounded: 720 px gives 540. The height wraps its content
        // (-2).
        owner.activity.shareNotePopup = new PopupWindow(view1, (int)(i * 0.75D + 0.5D), -2);
        AutoTextView autotextview = (AutoTextView)view1.findViewById(R.id.tv_note_share);
        autotextview.setMaxLines(5);
        // The note text sits in the bean's chapter name field; it is turned into plain text,
        // trimmed and shown in at most 5 lines.
        autotextview.setText(NoteTextHelper.toPlainText(owner.activity.readerView.getCurNoteBean().getChapterName()).trim());
        view1.findViewById(R.id.btn_share_del).setOnClickListener(new NoteShareDeleteListener(this));
        view1.findViewById(R.id.btn_share_send).setOnClickListener(new NoteShareCloseListener(this));
        view1.findViewById(R.id.tv_note_share).setOnClickListener(new NoteShareSendListener(this));
        owner.activity.shareNotePopup.showAtLocation(owner.activity.readerView.getRootView(), Gravity.CENTER, 0, 0);
        owner.activity.readerView.setPopWndShowing(true);
        owner.activity.readerView.setShowNote(true);
    }
}
