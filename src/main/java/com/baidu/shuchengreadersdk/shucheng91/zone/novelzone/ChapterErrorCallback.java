/*
 * Handles a purchase-menu choice. Flag 1 removes the chapter identified by msgId from
 * DownloadManager2. Any other flag instead reconfigures the download task with (true, false) and
 * removes nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuBuyListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class ChapterErrorCallback implements MenuBuyListener {
    final ROChapterActivity activity;

    ChapterErrorCallback(ROChapterActivity a) {
        this.activity = a;
    }

    @Override
    public void onBuy(int flag, String msgId) {
        if (flag == 1) {
            DownloadManager2.removeChapter(msgId);
        } else {
            DownloadManager2.configureTask(true, false);
            if (activity.chapterLoader != null) {
            }
        }
    }
}
