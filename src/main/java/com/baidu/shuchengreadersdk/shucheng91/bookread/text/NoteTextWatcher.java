package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;

class NoteTextWatcher implements TextWatcher {

	private String currentText;
	private String beforeText;
	
	final NoteShareActivity activity;
	
	NoteTextWatcher(NoteShareActivity noteshareactivity) {
		activity = noteshareactivity;
		beforeText = null;
		currentText = null;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		View view = activity.findViewById(R.id.content);
		if(view != null && view instanceof EditText){
			EditText editText = (EditText) view;
			int noteWordCount = activity.countChars(currentText) ;
			// The limits are 140 words and 10 lines. Each broken limit gets its own toast, and the
			// newly typed span is cut.
			if(!(noteWordCount <= 140 && editText.getLineCount() <= 10)){
				if(noteWordCount > 140){
					activity.showToast(activity.getString(R.string.sc_note_word_exceed, 140));
				}
				if(editText.getLineCount() > 10){
					activity.showToast(activity.getString(R.string.sc_note_line_exceed));
				}
				// The cut starts at the cursor moved back by the count of the difference between
				// the current and previous text.
				int start = editText.getSelectionStart() - activity.countDifference(currentText, beforeText);
				int end = editText.getSelectionEnd();
				editable.delete(start, end);
				editText.setText(editable);
				editText.setSelection(start);
			}
			// This runs on every change, so the remaining count is refreshed even when nothing was
			// cut. The cursor goes to the end only when text fills the empty box, as the note first
			// shown; an edit leaves it where it is.
			activity.showRemaining(editText.getText().toString());
			if (TextUtils.isEmpty(beforeText)) {
				activity.moveCursorToEnd();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		// Snapshots are kept so afterTextChanged can compare the old text with the new.
		beforeText = charsequence.toString();
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		currentText = charsequence.toString();
	}

}
