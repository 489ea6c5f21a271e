/*
 * Posted by ChapterLoadThread3 to set the activity's loading state to 1 on the UI thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

class ShowLoadingRunnable implements Runnable {
    final ChapterLoadThread3 loader;

    ShowLoadingRunnable(ChapterLoadThread3 l) {
        this.loader = l;
    }

    @Override
    public void run() {
        loader.activity.setLoadingState(1);
    }
}
