/*
 * The Back and Menu keys close the wizard of its type and are consumed by returning true; all
 * other keys pass through.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.view.KeyEvent;
import android.view.View;

final class WizardKeyListener implements View.OnKeyListener {
	
	final WizardType type;
	
	WizardKeyListener(WizardType type) {
		this.type = type;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_MENU:
				WizardOverlay.dismiss(type);
				return true;
		}
		return false;
	}
}
