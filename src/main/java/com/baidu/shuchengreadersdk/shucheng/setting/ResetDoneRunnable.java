/*
 * Runs on the UI thread after a reset. It reapplies the theme, then redraws the settings labels
 * and re-enables the clear-cache row from the restored values.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

class ResetDoneRunnable implements Runnable {
    final ResetTask task;

    ResetDoneRunnable(ResetTask resetTask) {
        task = resetTask;
    }

    @Override
    public void run() {
        ThemeManager.getInstance().refreshTheme();
        task.listener.senior.refreshSettings();
    }
}
