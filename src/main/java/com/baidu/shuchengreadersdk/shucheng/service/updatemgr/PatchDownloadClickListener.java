/*
 * Dialog button handler that captures everything PatchCheckThread needs and, once external storage
 * is available, starts that thread and dismisses the dialog. Its fields are package-visible so the
 * thread reads them directly instead of receiving copies. Without storage a toast is shown and the
 * dialog stays open.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

class PatchDownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateManager2 owner;
    final Patch patch;
    final int requestCode;
    final String message;
    final int errorCode;
    final UpdateCallback listener;
    final int updateMethod;
    final String title;
    final boolean isForce;

    PatchDownloadClickListener(UpdateManager2 owner, Patch patch, int requestCode, String message, int errorCode, UpdateCallback listener, int updateMethod, String title, boolean isForce) {
        this.owner = owner;
        this.patch = patch;
        this.requestCode = requestCode;
        this.message = message;
        this.errorCode = errorCode;
        this.listener = listener;
        this.updateMethod = updateMethod;
        this.title = title;
        this.isForce = isForce;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!PathUtil.isSdCardAvailable()) {
            ToastUtil.showLong(ApplicationInit.appContext.getString(R.string.sc_common_cardIsNotExist));
        } else {
            // The fetch, verify and download steps run on a separate thread so the click returns
            // at once; the dialog closes without waiting for any result.
            PatchCheckThread patchTask = new PatchCheckThread(this);
            patchTask.start();
            dialog.dismiss();
        }
    }
}
