/*
 * Default right-button action for CommDialog, used when no right listener was set; it only
 * dismisses the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class CommDialogRightDismisser implements View.OnClickListener {
    final CommDialog dialog;

    CommDialogRightDismisser(CommDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
