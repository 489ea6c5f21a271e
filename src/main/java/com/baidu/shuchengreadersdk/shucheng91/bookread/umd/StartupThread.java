/*
 * Background thread whose only job is to post an empty message to the contents activity's location
 * handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

class StartupThread extends Thread {
    final UMDContents activity;
    StartupThread(UMDContents unused) {
        this.activity = unused;
    }

    @Override
    public void run() {
        activity.locationHandler.sendEmptyMessage(0);
    }
}
