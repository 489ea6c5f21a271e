/*
 * Dismisses the dialog on click. Only when the host activity is a MainActivity does it also call
 * onDialogConfirm(true); for any other host the click just closes the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	ExitDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaseActivity hostActivity = activity;
		if (hostActivity != null && hostActivity instanceof MainActivity) {
			((MainActivity) hostActivity).onDialogConfirm(true);
		}
	}
}
