/*
 * Right-button handler that opens the dialog's jump URL, read when the click happens.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.a;

import android.view.View;

class JumpClickListener implements View.OnClickListener {
    final InstallAppDialog dialog;

    JumpClickListener(InstallAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InstallAppDialog.launchUrl(this.dialog, this.dialog.jumpUrl);
    }
}
