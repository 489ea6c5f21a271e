/*
 * Stores the index of the item picked in a choice dialog as the activity's selected auto-read
 * mode, leaving the dialog open.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
	final TextViewerActivity activity;

	ChoiceDialogListener(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedAutoMode = which;
	}
}
