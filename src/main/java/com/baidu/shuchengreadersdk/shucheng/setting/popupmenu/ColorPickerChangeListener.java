/*
 * Handles color picker changes: the popup applies the picked color and saves the picker's x, y
 * position and brightness, then its color listener, if set, gets the color.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.graphics.PointF;

/**
 * 选色盘监听器
 */
class ColorPickerChangeListener implements ColorPickerView.OnColorChangedListener {

	final ColorPickerPopup popupMenu;
	
	ColorPickerChangeListener(ColorPickerPopup popupMenu) {
		this.popupMenu = popupMenu;
	}
	
	@Override
	public void onColorChanged(int color, float originalBrightness, PointF originalXY) {
		popupMenu.applyColor(color);
		float[] hsv = new float[] {originalXY.x, originalXY.y, originalBrightness};
		popupMenu.saveColor(hsv);
		if (popupMenu.colorListener != null) {
			popupMenu.colorListener.onColorSelected(color);
		}
	}
	
}
