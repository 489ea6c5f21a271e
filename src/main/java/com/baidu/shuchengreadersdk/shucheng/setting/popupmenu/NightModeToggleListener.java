/*
 * Toggles the power-saving mode from the menu, using the clicked view's selected state as the
 * on/off flag. It turns the brightness controls off while the mode is on, saves the mode in the
 * ReaderSettings singleton and applies it to the activity.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

class NightModeToggleListener
        implements View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    NightModeToggleListener(ReaderMenu popup,
                            TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean powerModeOn = false;
        // The view's current selection is flipped. An unselected view turns the mode on, and a
        // selected view turns it off.
        if (!view.isSelected()) {

            view.setSelected(true);
            powerModeOn = true;
        } else {
            view.setSelected(false);
            powerModeOn = false;
        }

        // The brightness controls are enabled exactly when the mode is off.
        ReaderMenu.setBrightnessControlsEnabled(this.popup, !powerModeOn);

        ReaderSettings.getInstance().setPowerMode(powerModeOn);
        BrightnessUtils.applyPowerMode(activity, powerModeOn);

    }
}
