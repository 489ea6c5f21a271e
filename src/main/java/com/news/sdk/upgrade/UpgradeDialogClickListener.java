/*
 * Positive button handler for UpgradeDialog: runs the confirm callback when one is set, then
 * dismisses the shown dialog in every case.
 */
package com.news.sdk.upgrade;

import android.view.View;

class UpgradeDialogClickListener implements View.OnClickListener {
	
	final UpgradeDialog dialog;
	
	UpgradeDialogClickListener(UpgradeDialog upgradeDialog) {
		dialog = upgradeDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.confirmCallback != null) {
			dialog.confirmCallback.onClick(v);
		}
		dialog.shownDialog.dismiss();
	}

}
