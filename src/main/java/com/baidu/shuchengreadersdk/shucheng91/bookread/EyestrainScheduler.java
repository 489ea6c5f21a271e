/*
 * Runs on its own thread to arm or stop the reminder countdown for the eye-strain level read from
 * the reader settings.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.util.Timer;

final class EyestrainScheduler implements Runnable {

    @Override
    public void run() {
        int level = ReaderSettings.getInstance().getEyestrainLevel();
        
        boolean shouldShow = false;
        // When the level is off (-1), the reading-view check is skipped and the timer is
        // cancelled.
        if (EyestrainManager.getInterval(level) != -1) {
            shouldShow = EyestrainManager.isInReadingView();
        }
        
        synchronized (EyestrainManager.class) {
            if (!shouldShow) {
                EyestrainManager.cancelTimer();
            } else {
                // An existing timer is kept, so repeated runs do not restart the countdown; at
                // level 2 a new timer fires after 900000 ms, fifteen minutes.
                if (EyestrainManager.timer == null) {
                    EyestrainManager.timerActive = true;
                    EyestrainManager.timer = new Timer("eyestrain_timer_" + System.currentTimeMillis());
                    EyestrainManager.timer.schedule(new EyestrainTimerTask(this), EyestrainManager.getInterval(level));
                }
            }
        }
    }
    
}
