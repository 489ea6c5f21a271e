/*
 * Background thread whose only job is to post an empty message to the contents activity's location
 * handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

import android.os.Handler;
import android.os.Message;

class LocationHandler extends Handler {
    final UMDContents activity;
    LocationHandler(UMDContents unused) {
        this.activity = unused;
    }

    @Override
    public void handleMessage(Message msg) {
        long location = activity.getIntent().getLongExtra("totalOffset", 0);
        int relOffset = activity.getIntent().getIntExtra("offset", 0);
        int chapterIndex = UMDContents.findChapterIndex(location, relOffset);
        activity.goToOffset(chapterIndex);
    }
}
