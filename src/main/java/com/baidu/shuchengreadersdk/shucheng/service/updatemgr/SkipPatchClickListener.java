/*
 * Dialog button handler that reports update method 3, code 6 and the patch's old version code to
 * the listener it was given, rather than owner.callback, then dismisses the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

class SkipPatchClickListener implements DialogInterface.OnClickListener {

    private final UpdateManager2 owner;
    private final UpdateCallback listener;
    private final int requestCode;
    private final Patch patch;

    SkipPatchClickListener(UpdateManager2 owner, UpdateCallback listener, int requestCode, Patch patch) {
        this.owner = owner;
        this.listener = listener;
        this.requestCode = requestCode;
        this.patch = patch;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The listener is used without a null check, so it must be non-null.
        listener.onUpdateResult(requestCode, 3, 6, patch.getOldVersioncode());
        dialogInterface.dismiss();
    }
}
