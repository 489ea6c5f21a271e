/*
 * Dialog listener that, on any button, calls the owning FavoriteListFragment's onDestroy; unlike
 * the listeners beside it, it does not dismiss the dialog itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;

    ConfirmClickListener(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDestroy();
    }
}
