/*
 * Registered on its ShelfDeleter by the BookShelfAdapter constructor. Any reported change to the
 * book list makes that adapter redraw. The adapter rereads the deleter's own list instead of the
 * one passed in.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfosListener;

import java.util.List;

class ShelfDataListener implements BookInfosListener {
    final BookShelfAdapter adapter;

    ShelfDataListener(BookShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBookInfosChanged(List<BookInfo> bookInfos) {
        adapter.notifyDataSetChanged();
    }
}
