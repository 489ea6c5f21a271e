/*
 * Routes taps on the favorite list to the owning fragment, using the ChapterItem stored as each
 * row view's tag.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

/**
 * 列表项点击：编辑模式下弹出操作，否则直接打开
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteListFragment owner;

    FavoriteItemClickListener(FavoriteListFragment f) {
        owner = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        // Rows whose tag is missing or is not a ChapterItem are ignored; instanceof already fails
        // on null.
        if (tag != null && tag instanceof ChapterItem) {
            ChapterItem item = (ChapterItem) tag;
            // editMode is read on every tap, so switching modes takes effect without replacing
            // this listener.
            if (owner.editMode) {
                owner.showOperation(3, item);
            } else {
                owner.openFavorite(item);
            }
        }
    }
}
