/*
 * Dialog listener that dismisses the dialog and then calls the owning FavoriteListFragment's
 * addFavorite, whichever button triggered it.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class RefreshClickListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;

    RefreshClickListener(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.addFavorite();
    }
}
