/*
 * Negative button of the menu dialog. It cancels that dialog, then finishes the hosting activity
 * only when it is a TROChapterActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;

class CancelMenuListener implements DialogInterface.OnClickListener {
    final ChapterMenu chapterMenu;

    CancelMenuListener(ChapterMenu chaptermenu) {
        this.chapterMenu = chaptermenu;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
        this.chapterMenu.finishChapterActivity();
    }
}
