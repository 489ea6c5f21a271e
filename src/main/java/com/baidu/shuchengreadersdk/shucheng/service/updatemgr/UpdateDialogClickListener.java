/*
 * Dialog button handler for an update with update method 3 that needs external storage. When the
 * patch has a URL and FileUtils.apkExists finds an APK for the stored MD5, a direct-update patch
 * is passed to owner.verifyPatchFile and any other patch posts message 5. When no such APK exists,
 * the owner downloads from the URL. Without a URL it reports code 8 with the old version code, or
 * posts message 18 if no callback is set. The dialog is dismissed only when storage is present.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final UpdateManager2 owner;
    final Patch patch;
    final String filePath;
    /**
     * Held apart from the patch, so the existence check and file name use this value rather than
     * patch.getMd5().
     */
    final String md5;

    final boolean isForce;
    final int requestCode;

    UpdateDialogClickListener(UpdateManager2 owner, Patch patch, String filePath, String md5, boolean isForce, int requestCode) {
        this.owner = owner;
        this.patch = patch;
        this.filePath = filePath;
        this.md5 = md5;
        this.isForce = isForce;
        this.requestCode = requestCode;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!PathUtil.isSdCardAvailable()) {
            ToastUtil.showLong(ApplicationInit.appContext.getString(R.string.sc_common_cardIsNotExist));

        } else {
            String url = patch.getUrl();

            if (FileUtils.isNotBlank(url)) {
                if (FileUtils.apkExists(filePath, md5)) {
                    if (FileUtils.isDirectUpdate(patch)) {
                        owner.verifyPatchFile(isForce, requestCode, filePath, FileUtils.apkFileName(md5), 3, patch);
                    } else {
                        owner.sendWhat(isForce, 5);
                    }

                } else {
                    owner.downloadPatch(isForce, requestCode, url, 3, filePath, patch);
                }
            } else {
                // A result can only be reported when a callback is set; with none, message 18 is
                // posted instead.
                if (null != owner.callback) {
                    owner.callback.onUpdateResult(requestCode, 3, 8, patch.getOldVersioncode());
                } else {
                    owner.sendWhat(isForce, 18);
                }
            }

            dialog.dismiss();
        }
    }
}
