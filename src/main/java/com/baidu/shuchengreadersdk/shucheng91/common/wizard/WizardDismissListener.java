/*
 * Runs whenever a wizard popup closes, by whatever route. It removes the type's entry from
 * WizardOverlay.activeWizards. For text_viewer it then releases the three page-turn images for the
 * current page turn mode, and finally requests garbage collection.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.widget.PopupWindow;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

final class WizardDismissListener implements PopupWindow.OnDismissListener {
	
	final WizardType type;
	
	WizardDismissListener(WizardType type) {
		this.type = type;
	}
	
	@Override
	public void onDismiss() {
		if (type == null) {
			return;
		}
		// Off the main thread the listener returns early, and the entry stays in activeWizards.
		if (! AppUtils.isMainThread()) {
			return;
		}
		// Removing the entry first means a later dismiss(type) finds nothing and returns.
		WizardWindow wrapper = WizardOverlay.activeWizards.remove(type);
		if (wrapper == null || wrapper.isIncomplete()) {
			return;
		}
		try {
			switch (type) {
				case text_viewer:
					final ReaderSettings settings = ReaderSettings.getInstance();
					// Mode 1 selects the left-right images, matching what buildTextViewerLayout
					// loaded; if the mode changed while the wizard was shown, the other set is
					// released instead.
					if (settings.getPageTurnMode() == 1) {
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_lr_pre);
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_lr_menu);
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_lr_next);
					} else {
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_ud_pre);
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_ud_menu);
						BitmapUtils.releaseResourceDrawable(R.drawable.sc_wizard_ud_next);
					}
					break;
				case chapter_download:
					break;
			}
		} catch (Exception e) {
			// A failed release is only printed, so gc is still requested.
			e.printStackTrace();
		}
		System.gc();
	}
}
