/*
 * When the color picker popup closes, shows the owning color theme menu again through superShow,
 * so its color circles keep their current state instead of being rebuilt.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import com.baidu.shuchengreadersdk.shucheng91.menu.PopupDismissListener;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;

class ColorPickerDismissListener implements PopupDismissListener {
	
	final ColorThemeLongClickListener owner;
	
	ColorPickerDismissListener(ColorThemeLongClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss(PopupMenuMarker marker) {
		owner.menu.superShow();
	}
	
}
