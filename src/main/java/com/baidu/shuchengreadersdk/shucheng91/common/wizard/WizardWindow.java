/*
 * Bundles the activity, type, popup and optional listener of one shown wizard. dismiss,
 * DismissWizardTask and WizardDismissListener all skip a wrapper that isIncomplete reports as
 * missing one of the first three.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.app.Activity;
import android.widget.PopupWindow;

public class WizardWindow {   // wrapper class
	
	public Activity activity;
	public WizardType type;
	public PopupWindow popup;
	public OnWizardListener callback;
	
	public WizardWindow(Activity activity, WizardType type, PopupWindow popup, OnWizardListener callback) {
		this.activity = activity;
		this.type = type;
		this.popup = popup;
		this.callback = callback;
	}
	
	/**
	 * The public fields are writable, so setting any of these three to null makes later dismiss
	 * attempts skip this wizard.
	 */
	public boolean isIncomplete() {
		return activity == null || type == null || popup == null;
	}
	
	public boolean hasCallback() {
		return callback != null;
	}
}
