/*
 * Click handler for a dialog that only closes it; the pressed button index is ignored and the
 * owner fragment is not called.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final FavoriteListFragment owner;

    DismissDialogListener(FavoriteListFragment f) {
        owner = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();  //仅关闭对话框
    }
}
