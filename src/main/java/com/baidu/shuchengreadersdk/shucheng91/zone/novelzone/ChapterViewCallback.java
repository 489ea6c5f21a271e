/*
 * Listens to chapter-task events much like ChapterOperationCallback. Start, title and status
 * events post a refresh, and failures become a coalesced 4300 message on loadingHandler.
 * Completion always reopens the saved chapter, whatever the success flag or task. Results and
 * status changes are not forwarded to loadingHandler.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterListener;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;

class ChapterViewCallback extends ChapterListener {
    final ROChapterActivity activity;

    ChapterViewCallback(ROChapterActivity o) {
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
        // Runs on the caller's thread with no UI-thread hop, and it ignores success and msg.
        activity.suppressNotify = true;
        activity.reopenSavedChapter();
    }

    @Override
    public void onChapterFailed(int errorCode, String msg) {
        if (activity.loadingHandler != null) {
            // Only the latest pending failure is kept; the error code fills both int arguments.
            activity.loadingHandler.removeMessages(4300);
            activity.loadingHandler.sendMessage(activity.loadingHandler.obtainMessage(4300, errorCode, errorCode, msg));
        }
    }

    @Override
    public void onResult(ResultMessage msg) {
        super.onResult(msg);
    }

    @Override
    public void onStatus(int status) {
        activity.postRefresh();
        if (activity.chapterLoader != null) {
        }
    }
}
