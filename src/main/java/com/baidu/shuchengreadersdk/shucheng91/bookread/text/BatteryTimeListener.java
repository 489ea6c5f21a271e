/*
 * Passes clock ticks and battery changes to the reader activity's battery banner. Battery changes
 * also go to the shared ReadProgressTracker. Both do nothing while the banner is null, so in that
 * case the tracker receives no battery value.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TimeBatteryListener;

class BatteryTimeListener implements TimeBatteryListener {

    final TextViewerActivity activity;

    BatteryTimeListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeTick() {
        if (activity.batteryBanner != null) {
            activity.batteryBanner.setToNow();
        }
    }

    @Override
    public void onBatteryChanged(float value) {
        if (activity.batteryBanner != null) {
            activity.batteryBanner.setBattery(value);
            ReadProgressTracker.getInstance().updateBattery(value);
        }
    }
}
