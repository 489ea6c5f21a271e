/*
 * Negative-button handler for the note dialog: closes the dialog and discards the edit, whichever
 * button index is passed.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.DialogInterface;

class DismissListener implements android.content.DialogInterface.OnClickListener{
	final NoteEditListener noteListener;
	DismissListener(NoteEditListener noteListener){
		this.noteListener=noteListener;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

}
