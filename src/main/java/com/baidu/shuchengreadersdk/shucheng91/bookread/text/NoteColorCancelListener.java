/*
 * Negative-button handler for the note colour dialog. A click only dismisses the dialog and
 * changes no note or reader state.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class NoteColorCancelListener implements DialogInterface.OnClickListener {
    final NoteColorClickListener parent;

    NoteColorCancelListener(NoteColorClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
