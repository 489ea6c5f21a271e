/*
 * Click handler that raises reader brightness by one step of 10, capped at 255. It saves the
 * level, syncs the seek bar and applies it, then notifies the menu with onBrightnessIncreased.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class BrightnessIncreaseListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    BrightnessIncreaseListener(ReaderMenu popup,
                               TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = 255;

        // Clamped at 255. Brightness 200 gives 210; 250 gives 260, which becomes 255.
        int level = this.popup.getBrightness() + 10;
        if (level < 255) {
            i = level;
        } else {
            i = 255;
        }
        ReaderMenu.saveBrightness(this.popup, i);

        if (popup.brightnessSeekBar != null)
            popup.brightnessSeekBar.setProgress(i);

        ReaderMenu.applyBrightness(popup, activity, i);
        // The menu is notified only after the new level has been saved and applied.
        this.popup.onBrightnessIncreased();
    }
}
