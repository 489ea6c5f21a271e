/*
 * Handles clicks on views tagged with an IntHolder in the batch-purchase dialog that a ChapterMenu
 * owns. Tag values 0, 1 and 2 are handled the same way. Each one closes the menu's dialog first.
 * Then, if the network is available, it passes that same value to the menu's download listener,
 * with a null URL and null pay params. Without a network it shows a short connection-failure toast
 * instead.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.IntHolder;

class ActionTagClickListener implements View.OnClickListener {
    final ChapterMenu chapterMenu;

    ActionTagClickListener(ChapterMenu chaptermenu) {
        this.chapterMenu = chaptermenu;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // The instanceof test already rejects null. Any other tag type, or an IntHolder value
        // outside 0 to 2, falls through and does nothing.
        if (tag != null && tag instanceof IntHolder) {
            switch (((IntHolder) tag).value) {
                case 0:
                    // The dialog is hidden before the network check, so it closes even when no
                    // download is started.
                    this.chapterMenu.hideDialog();
                    if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                        // The download listener is optional. When it is unset, the click only
                        // closes the dialog.
                        if (this.chapterMenu.downloadListener != null) {
                            this.chapterMenu.downloadListener.onDownload(0, null, null);
                        }
                    } else {
                        ToastUtil.showShortRes(R.string.sc_common_message_netConnectFail);
                    }
                    break;
                case 1:
                    this.chapterMenu.hideDialog();
                    if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                        if (this.chapterMenu.downloadListener != null) {
                            this.chapterMenu.downloadListener.onDownload(1, null, null);
                        }
                    } else {
                        ToastUtil.showShortRes(R.string.sc_common_message_netConnectFail);
                    }
                    break;
                case 2:
                    this.chapterMenu.hideDialog();
                    if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                        if (this.chapterMenu.downloadListener != null) {
                            this.chapterMenu.downloadListener.onDownload(2, null, null);
                        }
                    } else {
                        ToastUtil.showShortRes(R.string.sc_common_message_netConnectFail);
                    }
                    break;
            }
        }
    }
}
