/*
 * Handles a choice in the per-item action dialog, acting through the owning fragment on the
 * ChapterItem fixed at construction.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class ItemActionDialogListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;
    final ChapterItem item;

    ItemActionDialogListener(FavoriteListFragment favoriteListFragment, ChapterItem item) {
        owner = favoriteListFragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before dispatch, so it closes for every index; which maps 0 to
        // opening, 1 and 2 to operation codes 0 and 1, and anything else to nothing more.
        dialog.dismiss();
        switch (which) {
            case 0: //打开
                owner.openFavorite(item);
                break;
            case 1:
                owner.showOperation(0, item);
                break;
            case 2:
                owner.showOperation(1, item);
                break;
            default:
                break;
        }
    }
}
