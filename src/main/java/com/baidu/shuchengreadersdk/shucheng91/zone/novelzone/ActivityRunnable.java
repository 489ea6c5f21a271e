/*
 * When run, calls startTask on the held activity with the held ChapterAdvancer and the activity's
 * unusedIndex, read at run time rather than when the runnable is built.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;

class ActivityRunnable implements Runnable {

    final ROChapterActivity activity;
    final ChapterAdvancer data;

    ActivityRunnable(ROChapterActivity activity, ChapterAdvancer data) {
        this.activity = activity;
        this.data = data;
    }

    public void run() {
        activity.startTask(data, activity.unusedIndex);
    }

}
