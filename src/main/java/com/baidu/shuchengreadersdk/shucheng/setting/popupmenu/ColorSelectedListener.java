/*
 * Callback that takes a single selected color as an int.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

interface ColorSelectedListener {
	public void onColorSelected(int color);
}
