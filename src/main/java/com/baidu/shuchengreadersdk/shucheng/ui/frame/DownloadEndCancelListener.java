package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.DialogInterface;

/** "Not now" on the download-end dialog: the file stays where it is and the dialog closes. */
class DownloadEndCancelListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    DownloadEndCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
