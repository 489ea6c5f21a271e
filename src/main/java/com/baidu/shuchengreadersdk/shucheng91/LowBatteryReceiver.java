/*
 * Reacts to battery broadcasts by locking SavePower into its saving mode and showing a toast when
 * the level falls below 20, and unlocking and updating the mode when it recovers, with the
 * activity's pendingAction field as the once-per-drop flag.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

class LowBatteryReceiver extends BroadcastReceiver {

    final BaseListActivity activity;

    LowBatteryReceiver(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0 and so counts as low, while a level of 19 locks and 20
        // unlocks.
        if (intent.getIntExtra("level", 0) < 20) {
            // pendingAction stays nonzero while the battery is low, so saving starts and the toast
            // shows at most once per low-battery period.
            if (activity.pendingAction == 0) {
                activity.pendingAction = activity.pendingAction + 1;
                SavePower.getInstance().lockMode();
                ToastUtil.showLongRes(R.string.sc_set_lowPower);
            }
        } else {
            // Clearing the flag here re-arms the low-battery path for the next drop below 20.
            activity.pendingAction = 0;
            SavePower.getInstance().unlockAndUpdateMode();
        }
    }
}
