/*
 * Left-button handler that opens the dialog's install URL, read when the click happens.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.a;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final InstallAppDialog dialog;

    InstallClickListener(InstallAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InstallAppDialog.launchUrl(this.dialog, this.dialog.installUrl);
    }
}
