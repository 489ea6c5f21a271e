/*
 * Click handler that lowers reader brightness by one step of 10 on a 0 to 255 scale. It saves the
 * new level, moves the seek bar and applies the level to the activity.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class BrightnessDecreaseListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    BrightnessDecreaseListener(ReaderMenu popup,
                               TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The result is clamped at 0. Brightness 25 gives 15; 5 gives -5, which becomes 0. A
        // computed 0 also takes the else branch and stays 0.
        int i = 0;

        int level = this.popup.getBrightness() - 10;
        if (level > 0) {
            i = level;
        } else {
            i = 0;
        }
        ReaderMenu.saveBrightness(this.popup, i);

        // setProgress from code reaches the seek listener with fromUser false, so the level is not
        // applied twice.
        if (popup.brightnessSeekBar != null) {
            popup.brightnessSeekBar.setProgress(i);
        }

        // Applied only after saving, so the stored level and the shown level agree.
        ReaderMenu.applyBrightness(popup, activity, i);
    }
}
