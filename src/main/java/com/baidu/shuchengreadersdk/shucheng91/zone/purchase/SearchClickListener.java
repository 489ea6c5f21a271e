/*
 * Opens the search home page in the menu's activity when the clicked view has id btn_search.
 * Clicks from any other view are ignored. ChapterMenu binds it to that button.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;

class SearchClickListener implements View.OnClickListener {
    final ChapterMenu chapterMenu;

    SearchClickListener(ChapterMenu chaptermenu) {
        this.chapterMenu = chaptermenu;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            CommWebViewActivity.openSearchHome(this.chapterMenu.activity);
        }
    }
}
