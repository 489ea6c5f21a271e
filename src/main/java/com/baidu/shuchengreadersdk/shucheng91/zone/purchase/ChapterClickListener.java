/*
 * Forwards chapter clicks from the batch-purchase dialog to ChapterMenu.onChapterClick with no pay
 * params. That method reads the SaleInfo from the view's tag.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

class ChapterClickListener implements View.OnClickListener {
    final ChapterMenu chapterMenu;

    ChapterClickListener(ChapterMenu chaptermenu) {
        this.chapterMenu = chaptermenu;
    }

    @Override
    public void onClick(View view) {
        this.chapterMenu.onChapterClick(view, null);
    }
}
