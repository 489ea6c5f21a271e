/*
 * Relays a color-picker selection to the color theme menu's listener, passing the menu's shared
 * custom theme object rather than the picked int.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

class ColorPickerCallback implements ColorSelectedListener {
	
	final ColorThemeLongClickListener owner;
	
	ColorPickerCallback(ColorThemeLongClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onColorSelected(int color) {
		if (owner.menu.listener != null) {
			owner.menu.listener.onColorThemeSelected(owner.menu.customColor);
		}
	}
}
