/*
 * Timer task that posts an empty message with what 1 to the activity's finishHandler on each run,
 * skipping runs while that handler is null.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {

    final ROChapterActivity activity;

    PollTimerTask(ROChapterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.finishHandler != null) {
            activity.finishHandler.sendEmptyMessage(1);
        }
    }

}
