/*
 * Confirm handler for the note dialog: closes it, writes the edited text to the database, then
 * notifies the adapter's listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.DialogInterface;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.nd.android.pandareaderlib.util.Logger2;

class SaveNoteListener implements android.content.DialogInterface.OnClickListener{
	final NoteEditListener noteListener;
	final EditText editText;
	SaveNoteListener(NoteEditListener noteListener,EditText editText){
		this.noteListener=noteListener;
		this.editText=editText;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface,int paramInt){

		// The dialog is dismissed before any database work, so it closes even if the save fails.
		paramDialogInterface.dismiss();
		ReadHistoryDao dao = null;
		try {
			dao = new ReadHistoryDao();
			dao.openDatabase();
			ReadPosition position = new ReadPosition();
			// The item's getChapterCount value is passed as the ReadPosition's book id and the
			// edited text as its chapter name, and updateNoteContent receives that pair.
			position.setBookId(noteListener.adapter.items.get(noteListener.position).getChapterCount());
			position.setChapterName(editText.getText().toString());
			dao.updateNoteContent(position);
		} catch (Exception e) {
			// Failures are only logged; the database is still closed and the callback below still
			// runs.
			Logger2.error(e);
		} finally {
			if(dao != null){
				dao.closeDatabase();
			}
		}
		// The callback runs whether or not the save succeeded.
		if(noteListener.adapter.listener!=null){
			noteListener.adapter.listener.onNoteChanged();
		}
	}

}
