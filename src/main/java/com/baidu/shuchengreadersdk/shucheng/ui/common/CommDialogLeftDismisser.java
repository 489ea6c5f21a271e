/*
 * Default left-button action for CommDialog, used when no left listener was set; it only dismisses
 * the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class CommDialogLeftDismisser implements View.OnClickListener {
    final CommDialog dialog;

    CommDialogLeftDismisser(CommDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
