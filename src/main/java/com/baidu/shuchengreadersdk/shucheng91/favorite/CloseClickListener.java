/*
 * Dialog listener held by a FavoriteListFragment; pressing the button dismisses the dialog and
 * does nothing else.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;

    CloseClickListener(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
