/*
 * Drives reader brightness from the menu's seek bar. While the user drags, each change is applied
 * and a percentage tip is shown. The value is saved once, when the drag ends, and the tip is
 * hidden then. Changes made from code, with fromTouch false, are ignored here, so the step buttons
 * can move the bar without side effects.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;

class BrightnessSeekListener implements
        SeekBar.OnSeekBarChangeListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    BrightnessSeekListener(ReaderMenu popup,
                           TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromTouch) {
        // Only user drags act; programmatic setProgress calls skip this whole block.
        if (fromTouch) {

            Log.e("percent", Integer.toString(progress));

            BrightnessUtils.setReaderBrightness(activity,
                    progress);
            this.popup.brightnessTip.setVisibility(View.VISIBLE);
            // Maps 0 to 255 onto a whole percent, truncated. Progress 128 gives 128/255 ≈ 0.502,
            // then 50.2, shown as "50%".
            this.popup.brightnessPercentText.setText((int) (100.0D * (progress / 255.0D)) + "%");
            ReaderMenu.applyBrightness(popup, activity, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving on release, not on every change, writes the setting once per drag.
        ReaderMenu.saveBrightness(popup, seekBar.getProgress());
        popup.brightnessTip.setVisibility(View.INVISIBLE);

    }
}
