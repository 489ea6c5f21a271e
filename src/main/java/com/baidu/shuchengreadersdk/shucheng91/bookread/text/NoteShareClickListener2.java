/*
 * Dispatches taps in the note-sharing screen to its activity by view id.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class NoteShareClickListener2 implements View.OnClickListener {
	final NoteShareActivity activity;

	NoteShareClickListener2(NoteShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Back hides the keyboard and exits, while right_view and sendto both confirm the note;
		// any other id does nothing.
		int id = v.getId();
		if (id == R.id.btn_back) {
			this.activity.hideKeyboardAndExit();
		} else if (id == R.id.right_view) {
			this.activity.confirmNote();
		} else if (id == R.id.sina) {
			// nothing to do for this button
		} else if (id == R.id.sendto) {
			this.activity.confirmNote();
		}
	}
}
