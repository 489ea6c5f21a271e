/*
 * Popup for font size, typeface, layout preset, spacing and background color. The constructor
 * wires the size buttons, the format radio group and the color circles; show re-reads font size
 * and mode from ReaderSettings and repaints the circles. onClick routes clicks: size steps go
 * through changeFontSize, the customize and more-colors buttons hide this menu and open a
 * ComposingMenu or ColorThemeMenu, each built once and reused, and font customize starts
 * TypefaceActivity. The listener set through setListener receives size, spacing, layout and color
 * changes, directly or through the helper listeners.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemeFillType;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.menu.AbsPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceActivity;

/**
 * 设置文字大小、字体、背景和间距
 */
public class FontSettingMenu extends AbsPopupMenu implements View.OnClickListener {
    /**
     * One circle per child of the color layout except the last; refreshColorCircles fills them by
     * index.
     */
    private CircleColorView[] colorCircles;
    
    /**
     * current selected color 
     */
    CircleColorView checkedColorView;
    
    /**
     * 选择颜色主题的菜单
     */
    private ColorThemeMenu colorMenu;

    /**
     * 字体大小减小按钮
     */
    private View decreaseButton;
    
    /**
     * 字体大小增大按钮
     */
    private View increaseButton;
    
    /**
     * 字体大小
     */
    private int fontSize;
    private TextView fontSizeText;
    
    /**
     * 文字排版布局
     */
    private ComposingMenu composingMenu;
    
    /**
     * 设置监听器
     */
    FontSettingListener listener;
    
    /**
     * Settings singleton fetched once per menu; the helper listeners use it too.
     */
    ReaderSettings settings = ReaderSettings.getInstance();
    
    // true in day mode: the theme calls take the day flag
    boolean nightMode;
    
    private View.OnClickListener colorClickListener = 
            new FontColorClickListener(this);
    
    private Context context;
    
    private View settingView;
    
    public FontSettingMenu(Context context) {
        super(context, true);
        this.context = context;
        nightMode = settings.isDayMode();
        setContentView(R.layout.sc_popmenu_font_setting);
        
        findView(R.id.font_setting_blank).setOnClickListener(this);
        settingView = findView(R.id.font_setting_content);
        
        // Wires size buttons, format group, then color circles; the circles are painted later, in
        // show.
        finishDismiss();
        finishShow();
        startDismiss(); 
    }
    
    private void finishDismiss() {
        decreaseButton = findView(R.id.font_size_decrease);
        increaseButton = findView(R.id.font_size_increase);
        fontSize = settings.getFontSize();
        fontSizeText = (TextView) findView(R.id.font_size);
        fontSizeText.setText(Integer.toString(fontSize));
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        findView(R.id.font_customize).setOnClickListener(this);
    }
    
    /**
     * The radio button at the saved format index is checked before the listener is attached, so
     * this first check applies no preset. The group needs a RadioButton child at that index,
     * including index 5 once customize has been chosen.
     */
    private void finishShow() {
        RadioGroup radioGroup = (RadioGroup) findView(R.id.format_setting);
        ((RadioButton) radioGroup.getChildAt(settings.getFormatIndex())).setChecked(true);
        radioGroup.setOnCheckedChangeListener(new FontFormatCheckListener(this));
        findView(R.id.format_customize).setOnClickListener(this);
    }
    
    private void startDismiss() {
        findView(R.id.color_more).setOnClickListener(this);
        // the last child is not a color circle
        LinearLayout colorCircleLayout = (LinearLayout) findView(
                R.id.viewer_color_setting);
        // Length is the child count minus one; a layout with no children would give a negative
        // size and throw.
        colorCircles = new CircleColorView[colorCircleLayout.getChildCount() - 1];
        for (int i = 0; i < colorCircles.length; i++) {
            colorCircles[i] = (CircleColorView) colorCircleLayout.getChildAt(i);
            colorCircles[i].setOnClickListener(colorClickListener); 
        }
    }
    
    /**
     * Clears the old check, then paints one circle per theme for the mode flag and checks the
     * circle holding the merged saved theme, compared by reference. Circles past the theme list
     * are left as they were; colorCircles must be at least as long as the list.
     */
    private void refreshColorCircles() {
        if (checkedColorView != null) {
            checkedColorView.setChecked(false);
            checkedColorView = null;
        }
        Theme mergedTheme = ThemePreferences.getMergedTheme(nightMode);
        Theme[] light = getThemesForMode(nightMode);
        for (int i = 0; i < light.length; i++) {
            Theme colorTheme = light[i];
            CircleColorView colorView = colorCircles[i];
            if (colorTheme.getFillType() == ThemeFillType.color) {
                colorView.setCircleBackgroundColor(
                        colorTheme.getBackgroundColorSecondary());
            } else {
                colorView.setCircleBackgroundDrawable(colorTheme.getThumbRes());
            }
            colorView.setTag(colorTheme);
            if (colorTheme == mergedTheme) {
                colorView.setChecked(true);
                checkedColorView = colorView;
            }
        }
    }
    
    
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
    public void show() {
        // Buttons are disabled at the bounds 12 and 60, so one-step changes from a value inside
        // the range cannot pass them.
        super.show();
        fontSize = settings.getFontSize();
        fontSizeText.setText(Integer.toString(fontSize));
        decreaseButton.setEnabled(fontSize != 12);
        increaseButton.setEnabled(fontSize != 60);
        nightMode = settings.isDayMode();
        refreshColorCircles();
    }
    
    @Override
    public void onDismiss(PopupMenuMarker marker) {
    }
    
    public void setListener(FontSettingListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.font_setting_blank) {
            dismiss();
        } else if (id == R.id.font_size_decrease) {
            changeFontSize(fontSize - 1);
        } else if (id == R.id.font_size_increase) {
            changeFontSize(fontSize + 1);
        } else if (id == R.id.font_customize) {
            dismiss();
            Intent intent = new Intent(context, TypefaceActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.format_customize) {
            // Format index 5 is stored here because FontFormatCheckListener does not store an
            // index for customize.
            settings.setFormatIndex(5);
            hideMenuWithoutAnimation();
            if (composingMenu == null) {
                composingMenu = new ComposingMenu(context);
            }
            // The listener is passed on every open, so a later setListener reaches the reused
            // composing menu.
            composingMenu.setListener(listener);
            composingMenu.show();
        } else if (id == R.id.color_more) {
            hideMenuWithoutAnimation();
            if (colorMenu == null) {
                colorMenu = new ColorThemeMenu(context);
                // Set only when the color menu is first built; a later setListener still takes
                // effect because this helper reads menu.listener on each call.
                colorMenu.setListener(new FontMenuColorThemeListener(this));
            }
            colorMenu.show();
        }
    }
    
    /**
     * Stores and shows the new size and notifies the listener, which must be set. Example: at 13,
     * decrease gives 12 and disables the decrease button; a later increase gives 13 and enables it
     * again.
     */
    private void changeFontSize(int size) {
        fontSize = size;
        settings.setFontSize(fontSize);
        if (fontSize == 12) {
            decreaseButton.setEnabled(false);
        } else {
            decreaseButton.setEnabled(true);
        }
        if (fontSize == 60) {
            increaseButton.setEnabled(false);
        } else {
            increaseButton.setEnabled(true);
        }
        fontSizeText.setText(Integer.toString(fontSize));
        listener.onFontSizeChanged(fontSize);
    }
    
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }
    
    @Override
    public @android.support.annotation.Nullable ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
    
    /**
     * True returns the light theme list, false the dark one; the parameter shadows the field of
     * the same name.
     */
    private Theme[] getThemesForMode(boolean nightMode) {
        return (nightMode ? Theme.lightThemes : Theme.darkThemes);
    }
}
