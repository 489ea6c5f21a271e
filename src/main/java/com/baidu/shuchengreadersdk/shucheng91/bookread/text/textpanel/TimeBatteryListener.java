/*
 * Callback for battery level changes, given as a float, and for time-tick notifications.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

public interface TimeBatteryListener {
    void onBatteryChanged(float f);

    void onTimeTick();
}
