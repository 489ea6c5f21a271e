/*
 * Runs off the UI thread to fetch the current chapter's reader from the text panel into the
 * activity, then posts messages to the activity's handler. Each post checks the handler for null
 * first.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Process;

class ChapterLoadTask implements Runnable {
    final TextViewerActivity activity;

    ChapterLoadTask(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean loaded;
        // Priority 10 is the background level, so opening the chapter reader yields to the UI thread.
        Process.setThreadPriority(10);
        // With no text panel nothing is fetched, yet the load still counts as done, so the
        // follow-up messages are sent.
        if (this.activity.textPanel != null) {
            try {
                if (!this.activity.isOnlineBook()) {
                    this.activity.pagingReader = this.activity.textPanel.getCurrentChapter().getReader();
                } else {
                    this.activity.pagingReader = this.activity.textPanel.getCurrentChapter().getReader();
                }
                loaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure closes the reader screen; message 105 is still posted below, but
                // message 1 is not.
                this.activity.finish();
                loaded = false;
            }
        } else {
            loaded = true;
        }
        if (this.activity.messageHandler != null) {
            this.activity.messageHandler.sendEmptyMessage(105);
        }
        // The flag is cleared before posting, so message 1 goes out once for each time the flag is
        // set.
        if (loaded && this.activity.retainedFlagThree) {
            this.activity.retainedFlagThree = false;
            if (this.activity.messageHandler != null) {
                this.activity.messageHandler.sendEmptyMessage(1);
            }
        }
    }
}
