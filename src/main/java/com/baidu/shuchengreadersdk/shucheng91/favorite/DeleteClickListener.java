/*
 * Dialog listener bound to one ChapterItem: a click dismisses the dialog and then passes that item
 * to the fragment's updateItem.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final ChapterItem item;
    final FavoriteListFragment owner;

    DeleteClickListener(FavoriteListFragment a, ChapterItem b) {
        owner = a;
        item = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before updateItem runs, whichever button was pressed.
        dialog.dismiss();
        owner.updateItem(item);
    }

}
