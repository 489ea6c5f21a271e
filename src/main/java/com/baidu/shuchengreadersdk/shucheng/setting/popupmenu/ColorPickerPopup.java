/*
 * Hosts a ColorPickerView in a popup and ties it to the theme preferences for either the
 * background or the font color, each kept separately for night and day. Callers pick the target
 * with setColorValues, which loads the matching marker images and restores the saved picker
 * location. Picker changes go to a ColorPickerChangeListener built with this popup, and applyColor
 * and saveColor write back under the same mode flags. The bottom bar slides in when the popup
 * starts showing and slides out when it starts hiding.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanel;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;
import com.baidu.shuchengreadersdk.shucheng91.setting.popup.BaseSearchPopupMenu;

public class ColorPickerPopup extends BaseSearchPopupMenu{

	private Context context;
	private ColorPickerView colorPicker;
	private boolean groundMode;
	private boolean nightMode;
	ColorSelectedListener colorListener;
	private View bottomBar;

	/**
	 * groundMode true writes the background color, false the font color; nightMode chooses which
	 * theme set receives it.
	 */
	void applyColor(int color) {
		if (this.groundMode) {
			ThemePreferences.setBackColor(nightMode, color);
		} else {
			ThemePreferences.setFontColor(nightMode, color);
		}

	}

	/**
	 * The saved array, as setColorValues reads it, holds the picker point in [0] and [1] and the
	 * slider position in [2].
	 */
	private float[] getSavedColor() {
		float[] localColors = null;
		if (groundMode) {
			localColors = ThemePreferences.getBackLocation(nightMode);
		} else {
			localColors = ThemePreferences.getFontLocation(nightMode);
		}

		return localColors;
	}

	void saveColor(float[] locations) {
		if (this.groundMode) {
			ThemePreferences.setBackLocation(nightMode, locations);
		} else {
			ThemePreferences.setFontLocation(nightMode, locations);
		}
	}

	public ColorPickerPopup(Context context, boolean nightMode, TextPanel readView) {
		super(context,  nightMode, readView);
		setContentView(R.layout.sc_popmenu_select_color);
		this.context = context;

		View root = findView(R.id.top_bar);
		root.setOnClickListener(new DismissClickListener(this));

		this.bottomBar = findView(R.id.bottom_bar);

		colorPicker = (ColorPickerView) findView(R.id.color_picker);

		colorPicker.setTitle(R.string.sc_title_drag_picker_color);

		colorPicker.setOnColorChangedListener(new ColorPickerChangeListener(this));
	}

	public void setColorListener(ColorSelectedListener listener) {
		this.colorListener = listener;
	}

	@Override
	protected void onShowStart() {
		bottomBar.setVisibility(View.VISIBLE);
		android.view.animation.Animation animation = slideInFromBottom();
		bottomBar.startAnimation(animation);
	}

	@Override
	protected void onHideStart() {
		bottomBar.setVisibility(View.GONE);
		android.view.animation.Animation animation = slideOutToBottom();
		bottomBar.startAnimation(animation);
	}

	/**
	 * Call this before the picker takes touches: it loads the marker bitmaps whose sizes the
	 * picker's hit tests read, and it restores the saved point and slider position.
	 */
	public void setColorValues(boolean _nightMode, boolean _groundMode){
		this.groundMode = _groundMode;
		this.nightMode = _nightMode;
		if (_groundMode) {
			colorPicker.setColorPickerBitmapResource(R.drawable.sc_ground_color_picker,
					R.drawable.sc_ground_color_selected, R.drawable.sc_ground_color_rector);
		} else { // 字体
			colorPicker.setColorPickerBitmapResource(R.drawable.sc_text_color_picker,
					R.drawable.sc_text_color_selected, R.drawable.sc_text_color_rector);
		}

		// The mode fields are assigned first because getSavedColor reads them to pick the stored
		// location.
		float[] savedColor = getSavedColor();
		colorPicker.setColor(savedColor[2], new PointF(savedColor[0], savedColor[1]));
	}

	@Override
	public void onDismiss(PopupMenuMarker marker) {
	}

	@Override
	public WindowManager.LayoutParams getParams() {
		return super.getParams();
	}
}
