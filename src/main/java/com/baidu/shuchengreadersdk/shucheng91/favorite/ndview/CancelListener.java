/*
 * Closes the note dialog when it is cancelled, such as by the back key, without saving the edited
 * text.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.DialogInterface;

class CancelListener implements android.content.DialogInterface.OnCancelListener{
	final NoteEditListener noteListener;

	CancelListener(NoteEditListener noteListener){
		this.noteListener=noteListener;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

}
