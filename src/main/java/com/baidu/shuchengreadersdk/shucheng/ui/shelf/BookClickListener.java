/*
 * Handles taps on bookshelf cells for a BookShelfAdapter, reading the adapter's activity,
 * manage-mode flag and ShelfDeleter. A cell with no tag is the add-book placeholder and leads to
 * the store: page 1 when hosted by MainActivity, otherwise the default web-store tab. A tagged
 * cell in manage mode toggles its book's selection and refreshes the manager screen. Outside
 * manage mode it opens the book and records the click.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.view.View;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;

class BookClickListener implements View.OnClickListener {
    final BookShelfAdapter adapter;

    BookClickListener(BookShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) { // tag为空表示添加书籍的占位项

            if (adapter.activity instanceof MainActivity) {
                ((MainActivity) adapter.activity).setCurrentPage(1); // 首页跳转
            } else {
                CommWebViewActivity.openUrl(adapter.activity, NetParameters.getWebStoreDefaultTabUrl(0));
            }

        } else {

            if (adapter.manageMode) {
                // The cast on the next line needs the adapter's activity to be a
                // ShelfManagerActivity. The redraw after it makes the cell show its new check
                // state.
                adapter.shelfManager.toggleItem((BookInfo) v.getTag());
                ((ShelfManagerActivity) adapter.activity).updateSelectionUi(); // 更新整体删除的显示状况
                adapter.notifyDataSetChanged();


            } else {
                BookInfo o = (BookInfo) v.getTag();
                adapter.shelfManager.openBook(o);

                // This null check only guards the tracking call; openBook has already been given o
                // as it is.
                if (o != null) {
                    SensorsTracker.trackShelfClick(adapter.activity, o.getTitle(), "0", false);
                }
            }
        }

    }
}
