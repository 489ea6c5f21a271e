/*
 * A long press on a tagged book cell, outside manage mode, opens ShelfManagerActivity with that
 * book's file path as the "book_file" extra.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;

class BookLongClickListener implements View.OnLongClickListener {
    final BookShelfAdapter adapter;

    BookLongClickListener(BookShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() != null && !adapter.manageMode) { // 首页长按进编辑模式
            String file = ((BookInfo) v.getTag()).getFile().toString();
            ShelfManagerActivity.start(adapter.activity, file);
        }
        // Returns true in every case, so the press is consumed even when it is ignored.
        return true;
    }
}
