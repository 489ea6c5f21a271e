package com.news.sdk.upgrade;

/**
 * Turns the checking dialog to its "no new version" page.
 */
class ShowDialogRunnable implements Runnable {

	final UpgradeManager manager;

	ShowDialogRunnable(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.dialog != null) {
			manager.dialog.showCompleteLayout();
		}
	}
}
