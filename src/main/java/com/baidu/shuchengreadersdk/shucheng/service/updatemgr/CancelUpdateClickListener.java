/*
 * Dialog button handler that reports update method 4, code 22 and the patch's new version code to
 * the owner's shared callback, then dismisses the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;

class CancelUpdateClickListener implements DialogInterface.OnClickListener {
    private final UpdateManager2 owner;
    private final int requestCode;
    private final Patch patch;

    CancelUpdateClickListener(UpdateManager2 owner, int requestCode, Patch patch) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.patch = patch;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
        dialog.dismiss();
    }
}
