/*
 * Note-change callback that makes the owning FavoriteListFragment reload its content whenever a
 * note is reported as changed.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ndview.NoteChangeCallback;

class RefreshCallback implements NoteChangeCallback {

    final FavoriteListFragment owner;

    RefreshCallback(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void onNoteChanged() {
        owner.onReload();
    }
}
