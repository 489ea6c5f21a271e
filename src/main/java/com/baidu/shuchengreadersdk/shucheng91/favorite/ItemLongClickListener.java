/*
 * Long-press handler for the fragment's list: when the row view's tag is a ChapterItem, it passes
 * that item to showOperation with code 4.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FavoriteListFragment owner;

    ItemLongClickListener(FavoriteListFragment a) {
        owner = a;
    }

    public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int index, long id) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof ChapterItem) {
            ChapterItem item = (ChapterItem) tag;
            owner.showOperation(4, item);
        }
        // Returns true even when the tag is absent, so every long press is consumed.
        return true;
    }
}
