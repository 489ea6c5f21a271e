/*
 * Opens a single-choice dialog for picking a note's colour from the edit-note popup. The popup is
 * closed first, and the dialog is wired to listeners that each take this listener as their parent.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;

class NoteColorClickListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteColorClickListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // The edit popup is dismissed before the dialog is built, so it is not left open
        // underneath the dialog.
        handler.activity.editNotePopup.dismiss();

        // The current note's getPercent() value is used as the pre-checked item index, so it must
        // fall inside the colour label array. The choice, cancel and negative-button callbacks
        // each get their own listener object.
        new DialogBuilder(handler.activity)
                .setTitle(R.string.sc_note_color)
                .setSingleChoiceItems(R.array.sc_list_note_color_label,
                        handler.activity.readerView.getCurNoteBean().getPercent(), new NoteDeleteDialogListener(this))
                .setOnCancelListener(new NoteDialogCancelListener(this))
                .setNegativeButton(R.string.sc_cancel, new NoteColorCancelListener(this)).create().show();
    }
}
