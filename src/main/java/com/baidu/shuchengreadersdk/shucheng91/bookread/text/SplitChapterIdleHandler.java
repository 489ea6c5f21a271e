/*
 * Handler tied to a SmartSplitChapter whose handleMessage ignores every message, so anything
 * posted to it is dropped.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class SplitChapterIdleHandler extends Handler {

    final SmartSplitChapter chapter;

    SplitChapterIdleHandler(SmartSplitChapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public void handleMessage(Message msg) {
    }

}
