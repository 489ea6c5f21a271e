/*
 * Handles the item list that ChapterMenu shows while a download task is alive.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;

class MenuItemClickListener implements DialogInterface.OnClickListener {
    final ChapterMenu chapterMenu;

    MenuItemClickListener(ChapterMenu chaptermenu) {
        this.chapterMenu = chaptermenu;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        // Item 0 goes to the buy listener and item 1 to the dismiss listener. Other indices do
        // nothing. Whatever was picked, a TROChapterActivity host is finished afterwards.
        switch (i) {
            case 0:
                this.chapterMenu.hideDialog();
                if (this.chapterMenu.buyListener != null) {
                    this.chapterMenu.buyListener.onBuy(0, null);
                }
                break;
            case 1:
                this.chapterMenu.hideDialog();
                if (this.chapterMenu.dismissListener != null) {
                    this.chapterMenu.dismissListener.onDismiss();
                }
                break;
        }
        this.chapterMenu.finishChapterActivity();
    }
}
