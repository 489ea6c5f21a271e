/*
 * Carries an activity, wizard type and listener to the UI thread, where run builds and shows the
 * popup through WizardOverlay.addWizard.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.app.Activity;

final class ShowWizardTask implements Runnable {
	
	final Activity activity;
	final WizardType type;
	final OnWizardListener callback;
	
	ShowWizardTask(Activity activity, WizardType type, OnWizardListener callback) {
		this.activity = activity;
		this.type = type;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		WizardOverlay.addWizard(activity, type, callback);
	}
}
