/*
 * A tap anywhere on the overlay layout closes that type's wizard through WizardOverlay.dismiss.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.view.View;

final class WizardClickListener implements View.OnClickListener {
	
	final WizardType type;
	
	WizardClickListener(WizardType type) {
		this.type = type;
	}
	@Override
	public void onClick(View v) {
		WizardOverlay.dismiss(type);
	}
}
