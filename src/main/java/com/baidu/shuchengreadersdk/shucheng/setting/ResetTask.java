/*
 * Restores the default reader settings. When tips are enabled in the app config, it first
 * re-enables the default tips. It then restores ReaderSettings, resets ActivityTracker, flags the
 * defaults as restored and applies the default keep-screen-on value before handing off to the UI
 * refresh.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;
import com.baidu.shuchengreadersdk.shucheng91.permission.TipsInitializer;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;

class ResetTask implements Runnable {
    final ResetConfirmListener listener;

    ResetTask(ResetConfirmListener resetConfirmListener) {
        listener = resetConfirmListener;
    }

    @Override
    public void run() {
        if (AppConfig2.getInstance().isTipsEnabled()) {
            TipsInitializer.enableDefaultTips(listener.senior);
        }

        ReaderSettings.getInstance().restoreDefaults();
        ActivityTracker.reset();
        ReaderSettings.getInstance().setDefaultRestored(true);
        PowerHelper.applyDefaultKeepScreenOn();
        // Posted with runOnUiThread because the refresh updates views, whatever thread
        // showWaitingTask runs this task on.
        listener.senior.runOnUiThread(new ResetDoneRunnable(this));
    }
}
