/*
 * Receives events from ChapterAdvancer, with onResult and onProgress as no-ops by default. Status
 * 0 follows a finished download and 1 a lost network, and onFinished's flag carries the task's
 * paused state.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

public abstract class ChapterListener {

    public void onResult(ResultMessage rm) {
    }

    public void onProgress(int progress) {
    }

    public abstract void onStart();

    public abstract void onStatus(int newStatus);

    public abstract void onChapterFailed(int index, String cid);

    public abstract void onFinished(ChapterAdvancer advancer, boolean userVeto,String coverImageUrl);

    public abstract void onTitle(String title);
}
