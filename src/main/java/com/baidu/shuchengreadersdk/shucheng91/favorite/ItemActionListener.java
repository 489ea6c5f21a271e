/*
 * Handles a choice in an action list for one ChapterItem, dismissing the dialog before acting.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class ItemActionListener implements DialogInterface.OnClickListener {

    final ChapterItem item;

    final FavoriteListFragment owner;

    ItemActionListener(FavoriteListFragment a, ChapterItem b) {
        owner = a;
        item = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Index 0 opens the item's file, and indexes 1 and 2 ask the fragment for operations 0 and
        // 1; any other index only dismisses.
        switch (which) {
            case 0:
                owner.openFile(item);
                break;
            case 1:
                owner.showOperation(0, item);
                break;
            case 2:
                owner.showOperation(1, item);
                break;
        }
    }

}
