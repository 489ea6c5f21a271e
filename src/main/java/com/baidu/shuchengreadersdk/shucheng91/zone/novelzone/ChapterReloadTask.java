/*
 * Calls getPurchasedChapters and discards the result. It then sends empty message 0 to uiHandler
 * when one exists. Exceptions are logged and not passed on.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.nd.android.pandareaderlib.util.Logger2;

class ChapterReloadTask implements Runnable {
    final ROChapterActivity activity;

    ChapterReloadTask(ROChapterActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        try {
            activity.getPurchasedChapters();
            if (activity.uiHandler != null) {
                activity.uiHandler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            Logger2.e(e);
        }
    }
}
