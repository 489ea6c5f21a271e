/*
 * Dialog button listener for FavoriteListFragment; a click on any button simply dismisses the
 * dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;

    CancelClickListener(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
