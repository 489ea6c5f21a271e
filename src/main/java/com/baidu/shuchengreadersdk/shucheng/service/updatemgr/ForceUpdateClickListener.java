/*
 * Dialog button handler that starts an update with update method 4 once external storage is
 * present. When the patch has both a URL and an MD5, it passes an APK that FileUtils.apkExists
 * finds for that MD5 to owner.verifyPatchFile, or else asks the owner to download from the URL.
 * Both branches, and a patch missing either value, then report code 22 with the new version code
 * to owner.callback and dismiss the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    private final UpdateManager2 owner;
    private final Patch patch;
    private final String filePath;
    private final boolean isForce;
    private final int requestCode;

    ForceUpdateClickListener(UpdateManager2 owner, Patch patch, String filePath, boolean isForce, int requestCode) {
        this.owner = owner;
        this.patch = patch;
        this.filePath = filePath;
        this.isForce = isForce;
        this.requestCode = requestCode;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Without an SD card only a toast is shown; the dialog is not dismissed on this path, so
        // the user can press again.
        if (!PathUtil.isSdCardAvailable()) {
            ToastUtil.showLong(ApplicationInit.appContext
                    .getString(R.string.sc_common_cardIsNotExist));

        } else {
            String url = patch.getUrl();
            String md5 = patch.getMd5();
            // The MD5 gives both the existence check and the cached file name via apkFileName, and
            // the URL is the download source, so both must be present.
            if (FileUtils.isNotBlank(url) && FileUtils.isNotBlank(md5)) {
                if (FileUtils.apkExists(filePath, md5)) {
                    owner.verifyPatchFile(isForce, requestCode, filePath, FileUtils.apkFileName(md5), 4, patch);
                } else {
                    owner.downloadPatch(isForce, requestCode, url, 4, filePath, patch);
                }
                // Sent as soon as verification or download has been started, not when that work
                // finishes.
                owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
            } else {
                owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
            }

            dialog.dismiss();
        }
    }
}
