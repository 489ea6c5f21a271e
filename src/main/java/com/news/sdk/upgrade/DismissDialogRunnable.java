/*
 * Closes the upgrade manager's dialog, and does nothing when there is no dialog or it is already
 * hidden.
 */
package com.news.sdk.upgrade;

class DismissDialogRunnable implements Runnable {

	final UpgradeManager manager;

	DismissDialogRunnable(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.dialog != null && manager.dialog.isShowing()) {
			manager.dialog.dismiss();
		}
	}
}
