/*
 * Forwards each message's what field to chapter.setProgress as the progress value, so a message
 * with what 42 sets progress to 42.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

/**
 * 进度条更新处理器
 */
class SplitChapterProgressHandler extends Handler {

    final SmartSplitChapter chapter;

    SplitChapterProgressHandler(SmartSplitChapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public void handleMessage(Message msg) {
        int progress= msg.what;
        chapter.setProgress(progress);
    }

}
