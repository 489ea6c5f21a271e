/*
 * Receives the type of a wizard after DismissWizardTask has closed its popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

public interface OnWizardListener {
	void onWizardClosed(WizardType type);
}
