/*
 * Feeds reader seek bar events back into ReaderSettings and the owning RollingPanel's listener.
 * Drag changes are stored as they happen, and the stored value is sent again when the finger
 * lifts, but only while the panel is active.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.view.View;
import android.widget.SeekBar;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

/**
 * 控制板，滚动条监听
 *
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RollingPanel outer;

    SeekBarListener(RollingPanel ctrlPanel) {
        outer = ctrlPanel;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags write progress; programmatic setProgress calls still refresh the panel
        // below.
        if (fromUser) {
            ReaderSettings.getInstance().setProgress(ReaderSettings.getInstance().getProgressMode(), progress, false);
        }

        if (outer.listener != null) {
            outer.listener.onProgress(progress);
        }

        if (outer.percentText != null) {
            outer.percentText.setVisibility(View.VISIBLE);
        }

        outer.scheduleHide();
        outer.setPercent(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        if (outer.listener != null) {
            outer.listener.onStartTracking();
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        if (outer.isActive()) {
            // Re-sends the stored progress with true, so the last dragged value is passed again on
            // release.
            ReaderSettings.getInstance().setProgress(ReaderSettings.getInstance().getProgressMode(),
                    ReaderSettings.getInstance().getProgress(), true);
            if (outer.listener != null) {
                outer.listener.onStopTracking();
            }
        }
    }
}
