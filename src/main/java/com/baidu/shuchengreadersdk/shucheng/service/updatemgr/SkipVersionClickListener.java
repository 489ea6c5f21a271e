/*
 * Dialog button handler that reports update method 3, code 6 and the patch's old version code to
 * the owner's shared callback, then dismisses the dialog; it differs from SkipPatchClickListener
 * only in the callback target.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;

class SkipVersionClickListener implements DialogInterface.OnClickListener {

    final UpdateManager2 owner;
    final int requestCode;
    final Patch patch;

    SkipVersionClickListener(UpdateManager2 owner, int requestCode, Patch patch) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.patch = patch;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        owner.callback.onUpdateResult(requestCode, 3, 6, patch.getOldVersioncode());
        dialogInterface.dismiss();
    }
}
