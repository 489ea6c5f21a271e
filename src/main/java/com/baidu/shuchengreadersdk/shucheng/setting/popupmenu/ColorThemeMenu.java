/*
 * Popup for picking the reader's background or text color theme. The constructor collects the
 * color circles from two layout rows; every show, and every switch between the background and text
 * tabs, calls finishShow, which paints one circle per theme from startDismiss, checks the saved
 * theme and places the custom-color circle right after them. Taps go to ColorThemeClickListener,
 * which saves and reports the theme; a long press on the custom circle opens the color picker,
 * whose dismiss listener brings this menu back through superShow. The fields checkedColorView,
 * listener, customColor, nightMode and backColorSelected are shared with those listeners.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemeFillType;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.menu.AbsPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

/**
 * 设置颜色主题
 */
public class ColorThemeMenu extends AbsPopupMenu implements View.OnClickListener {

	/**
	 * 当前选中的颜色图标
	 */
	CircleColorView checkedColorView;

	/**
	 * 设置监听器
	 */
	ColorThemeListener listener;
	
	/**
	 * 选色盘
	 */
	ColorPickerPopup colorPickerMenu;
	
	/**
	 * Single custom theme instance reused across refreshes; finishShow resets its colors and tags
	 * it on the custom circle, and ColorPickerCallback reports this same object.
	 */
	Theme customColor = Theme.createCustom();
	
	/**
	 * True while the background tab is active, false for the text-color tab; it picks the theme
	 * list, the saved theme and how circles are painted.
	 */
	boolean backColorSelected;
	// true in day mode: the theme calls take the day flag
	boolean nightMode;
	
	Context context;
	
	private View settingView;
	private TextView backColorText;
	private TextView fontColorText;
	private LinearLayout colorLine1;
	private LinearLayout colorLine2;
	/**
	 * Circles of the first row followed by those of the second, in layout order; finishShow puts
	 * themes and the custom slot into it by index.
	 */
	private CircleColorView[] colorViews;
	private CircleColorView customColorView;


	public ColorThemeMenu(Context context) {
		super(context, true);
		this.context = context;
		backColorSelected = true;
		// Read again in show, so a mode change between showings is picked up.
		nightMode = ReaderSettings.getInstance().isDayMode();
		
		setContentView(R.layout.sc_popmenu_color_theme);
		
		settingView = findView(R.id.color_theme_setting);
		
		findView(R.id.color_theme_blank).setOnClickListener(this);
		
		backColorText = (TextView) findView(R.id.back_color);
		fontColorText = (TextView) findView(R.id.font_color);
		backColorText.setOnClickListener(this);
		fontColorText.setOnClickListener(this);
		
		colorLine1 = (LinearLayout) findView(R.id.colors_line_1);
		colorLine2 = (LinearLayout) findView(R.id.colors_line_2);
		
		finishDismiss();
	}
	
	/**
	 * Fills colorViews with every child of both rows and gives each the tap listener; every child
	 * must be a CircleColorView. colorClickListener is already set here because field initializers
	 * run before the constructor body.
	 */
	private void finishDismiss() {
		int line1Count = colorLine1.getChildCount();
		int line2Count = colorLine2.getChildCount();
		
		this.colorViews = new CircleColorView[line1Count + line2Count];
		int i = 0;
		for (i = 0; i < line1Count; i++) {
			colorViews[i] =  (CircleColorView) colorLine1.getChildAt(i);
			colorViews[i].setOnClickListener(colorClickListener); 
		}
		
		for (int j = 0; j < line2Count; j++) {
			// i carries on from the end of the first row, so row 2's circles follow row 1's in the
			// array.
			colorViews[i] = (CircleColorView) colorLine2.getChildAt(j);
			colorViews[i].setOnClickListener(colorClickListener); 
			i += 1;
		}
	}
	
	View.OnClickListener colorClickListener = new ColorThemeClickListener(this);

	private View.OnLongClickListener longClickListener = new ColorThemeLongClickListener(this);
	
	/**
	 * Rebuilds the circles for the current tab. Example with 4 themes: circles 0 to 3 show them,
	 * circle 4 becomes the custom circle, i is then 5 so no circle is set GONE, the rest become
	 * INVISIBLE, and row 2 is hidden since 4 < 5. colorViews needs at least one slot more than the
	 * theme list.
	 */
	private void finishShow() {
		// The old check is cleared first; a new one is set only if a circle matches the saved
		// theme.
		if (checkedColorView != null) {
			checkedColorView.setChecked(false);
			checkedColorView = null;
		}

		Theme mergedTheme = getCurrentColor();
		Theme[] list = startDismiss();
		
		int i;
		for (i = 0; i < list.length; i++) {
			Theme colorTheme = list[i];
			CircleColorView colorView = colorViews[i];
			
			applyColor(colorView, colorTheme);
			
			colorView.setTag(colorTheme);
			colorView.setVisibility(View.VISIBLE);
			// Compared by reference, so only the identical Theme instance is marked checked.
			if (colorTheme == mergedTheme) {
				colorView.setChecked(true);
				checkedColorView = colorView;
			}
		}

		// The long press is taken off the previous custom circle, since the theme count, and with
		// it the custom slot, can differ between tabs.
		if (customColorView != null) {
			customColorView.setOnLongClickListener(null);
		}
		customColorView = colorViews[i];
		i += 1;
		customColorView.setOnLongClickListener(longClickListener);
		CircleColorView customColorView = this.customColorView;
		customColorView.setCircleBackgroundDrawable(R.drawable.sc_viewer_menu_edit_custom_color);
		customColorView.setVisibility(View.VISIBLE);
		// A saved theme of type value 3 marks the custom circle as checked.
		if (mergedTheme.getType() == 3) {
			customColorView.setChecked(true);
			checkedColorView = customColorView;
		}
		customColorView.setTag(customColor);

		// Background tab sets the custom theme's font to 0 and background to black; text tab does
		// the reverse.
		if (backColorSelected) {
			customColor.setFontColor(0);
			customColor.setBackgroundColor(Color.BLACK);
		} else {
			customColor.setFontColor(Color.BLACK);
			customColor.setBackgroundColor(0);
		}

		// Slots before index 5 are removed from the layout; later slots keep their space but are
		// not drawn.
		for (; i < 5; i++) {
			colorViews[i].setVisibility(View.GONE);
		}
		for (; i < colorViews.length; i++) {
			colorViews[i].setVisibility(View.INVISIBLE);
		}

		if (list.length < 5) {
			colorLine2.setVisibility(View.GONE);
		} else {
			colorLine2.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Background tab: solid-fill themes paint their secondary background color, other fill types
	 * their thumbnail drawable. Text tab: always the secondary font color.
	 */
	private void applyColor(CircleColorView colorView, Theme colorTheme) {
		if (backColorSelected) {
			if (colorTheme.getFillType() == ThemeFillType.color) {
				colorView.setCircleBackgroundColor(colorTheme.getBackgroundColorSecondary());
			} else {
				colorView.setCircleBackgroundDrawable(colorTheme.getThumbRes());
			}
		} else {
			colorView.setCircleBackgroundColor(colorTheme.getFontColorSecondary());
		}
	}

	/**
	 * With nightMode true the day theme lists are returned, otherwise the night lists; the tab
	 * then picks back or font themes.
	 */
	private Theme[] startDismiss() {
		Theme[] themes;
		if (nightMode) {
			if (backColorSelected)
				themes = Theme.dayBackThemes;
			else
				themes = Theme.dayFontThemes;
		} else {
			if (backColorSelected)
				themes = Theme.nightBackThemes;
			else
				themes = Theme.nightFontThemes;
		}
		return themes;
	}

	/**
	 * Reads the saved back or font theme for the current tab and mode flag; finishShow compares
	 * circles against it.
	 */
	private Theme getCurrentColor() {
		Theme mergedTheme = null;
		if (backColorSelected) {
			mergedTheme = ThemePreferences.getBackTheme(nightMode);
		} else {
			mergedTheme = ThemePreferences.getFontTheme(nightMode);
		}
		return mergedTheme;
	}

	public void setListener(ColorThemeListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		// Every show re-reads the mode flag and resets to the background tab before rebuilding,
		// unlike superShow.
		super.show();
		nightMode = ReaderSettings.getInstance().isDayMode();
		backColorSelected = true;
		finishShow();
		setSelectedTextColor(backColorText);
		setNormalTextColor(fontColorText);
	}
	
	// Override slide animation
	@Override
	protected void onShowStart() {
		settingView.setVisibility(View.VISIBLE);
		Animation animation = slideInFromBottom();
		settingView.startAnimation(animation);
	}
	
	@Override
	protected void onHideStart() {
		settingView.setVisibility(View.GONE);
		Animation anim = slideOutToBottom();
		settingView.startAnimation(anim);
	}
	
	
	
	@Override
	public void onDismiss(PopupMenuMarker marker) {
	}

	
	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.color_theme_blank) {
			dismiss();
		} else if (v.getId() == R.id.back_color) {
			// Circles are rebuilt only when the tab actually changes.
			if (backColorSelected == false) {
				backColorSelected = true;
				setSelectedTextColor(backColorText);
				setNormalTextColor(fontColorText);
				finishShow();
			}
		} else if (v.getId() == R.id.font_color) {
			if (backColorSelected == true) {
				backColorSelected = false;
				setSelectedTextColor(fontColorText);
				setNormalTextColor(backColorText);
				finishShow();
			}
		} 
	}
	
	
	private void setSelectedTextColor(TextView txtView) {
		txtView.setTextColor(context.getResources().getColor(R.color.sc_red1));
	}

	private void setNormalTextColor(TextView txtView) {
		txtView.setTextColor(context.getResources().getColorStateList(R.color.sc_viewer_menu_text_color));
	}

	// shows the menu again without refreshing its color views
	void superShow() {
		super.show();
	}

}
