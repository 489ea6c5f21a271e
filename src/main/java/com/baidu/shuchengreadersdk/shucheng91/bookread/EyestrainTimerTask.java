package com.baidu.shuchengreadersdk.shucheng91.bookread;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. On a reading screen it posts what=0 to the main handler; either way it
 * cancels its timer, so each schedule shows at most one reminder and the next one arms anew.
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
            }
            EyestrainManager.cancelTimer();
        }
    }
}
