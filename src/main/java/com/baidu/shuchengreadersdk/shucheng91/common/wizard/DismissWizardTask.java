/*
 * Runs on the UI thread to close a wizard popup and then tell its listener which wizard type
 * closed. It does nothing when the wrapper lacks its activity, type or popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

final class DismissWizardTask implements Runnable {
	
	final WizardWindow wrapper;
	final WizardType type;
	
	DismissWizardTask(WizardWindow wrapper, WizardType type) {
		this.wrapper = wrapper;
		this.type = type;
	}
	@Override
	public void run() {
		if (wrapper != null
			&& ! wrapper.isIncomplete()) {  // otherwise has been removed or dismissing
			try {
				// Dismissing also fires WizardDismissListener, which removes the map entry; any
				// failure is swallowed so the callback below still runs.
				wrapper.popup.dismiss();
			} catch (Exception e) {
				// ignore
			}
			if (wrapper.hasCallback()) {
				wrapper.callback.onWizardClosed(type);
			}
		}
	}
}
