/*
 * Click handler that closes the given color picker popup whatever view it is attached to.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final ColorPickerPopup popupMenu;
	
	DismissClickListener(ColorPickerPopup popupMenu) {
		this.popupMenu = popupMenu;
	}
	
	@Override
	public void onClick(View v) {

		popupMenu.dismiss();
	}
	
}
