package com.baidu.shuchengreadersdk.shucheng91.bookread;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. It posts what=0 to the main handler and cancels its timer, so each
 * schedule shows at most one reminder.
 */
class EyestrainTimerTask extends TimerTask {
    final EyestrainScheduler owner;
    
    EyestrainTimerTask(EyestrainScheduler scheduler) {
        this.owner = scheduler;
    }
    @Override
    public void run() {
        if (EyestrainManager.timerActive) {
            // Message will be handled by next loop 
            if (EyestrainManager.isInReadingView()) {
                if (EyestrainManager.handler != null) {
                    EyestrainManager.handler.sendEmptyMessage(0);
                }
                EyestrainManager.cancelTimer();
            }
        }
    }
}
