/*
 * Cancel handler for an update dialog that reports update method 4, code 22 and the new version
 * code to owner.callback, the same result the cancel button sends. It makes no dismiss call
 * because Android's cancel already dismisses the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

    private final UpdateManager2 owner;
    private final int requestCode;
    private final Patch patch;

    UpdateCancelListener(UpdateManager2 owner, int requestCode, Patch patch) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.patch = patch;
    }

    public void onCancel(DialogInterface dialog) {
        owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
    }
}
