/*
 * Listens to chapter-task events for the activity. Start, title and status events post a list
 * refresh. Completion is handed to the UI thread through ChapterRefreshRunnable, which opens the
 * right chapter. Failures, results and status changes are forwarded to loadingHandler as messages
 * 4300, 4302 and 4304, but only when that handler exists.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterListener;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;

class ChapterOperationCallback extends ChapterListener {
    final ROChapterActivity activity;

    ChapterOperationCallback(ROChapterActivity o) {
        this.activity = o;
    }

    @Override
    public void onStart() {
        activity.postRefresh();
    }

    @Override
    public void onTitle(String name) {
        activity.postRefresh();
        if (TextUtils.isEmpty(name) && activity.chapterLoader != null) {
        }
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        if (activity.chapterLoader != null) {
        }
    }

    @Override
    public void onFinished(ChapterAdvancer task, boolean success, String msg) {
        // The success flag and task are captured so the activity is touched only from the UI
        // thread.
        activity.runOnUiThread(new ChapterRefreshRunnable(this, success, task));
    }

    @Override
    public void onChapterFailed(int errorCode, String msg) {
        if (activity.loadingHandler != null) {
            // Any queued 4300 is dropped first, so only the latest failure stays pending; the
            // error code goes in both int arguments and the text in obj.
            activity.loadingHandler.removeMessages(4300);
            activity.loadingHandler.sendMessage(activity.loadingHandler.obtainMessage(4300, errorCode, errorCode, msg));
        }
    }

    @Override
    public void onResult(ResultMessage msg) {
        super.onResult(msg);
        if (activity.loadingHandler != null) {
            // Results are not coalesced: every result is queued, unlike failures and status
            // messages.
            activity.loadingHandler.sendMessage(activity.loadingHandler.obtainMessage(4302, msg));
        }
    }

    @Override
    public void onStatus(int status) {
        activity.postRefresh();
        if (activity.loadingHandler != null) {
            // Status messages are coalesced the same way, so a burst of updates leaves one 4304
            // queued.
            activity.loadingHandler.removeMessages(4304);
            activity.loadingHandler.sendEmptyMessage(4304);
        }
        if (activity.chapterLoader != null && status == 1) {
        }
    }
}
