/*
 * Download callback like the shared-callback variant, except that results go to a caller-supplied
 * UpdateCallback. On completion it passes the temporary file, filePath and the patch MD5 to
 * FileUtils.verifyAndRename. On success a direct-update patch is verified through
 * verifyPatchFileWithCallback so that listener gets the outcome, and any other patch posts message
 * 5. On a false result or a download error, the listener gets code 22 when errorCode is
 * recoverable; otherwise message 18 is posted. The loading state for startTime is cleared at the
 * end of both methods.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

class PatchInstallCallback extends DownloadCallback<Integer> {
    private final UpdateManager2 owner;
    final String filePath;
    final Patch patch;
    final boolean isForce;
    final int requestCode;
    final int errorCode;
    /**
     * Gets failure results instead of owner.callback; it is called without a null check, so
     * callers must supply a non-null listener.
     */
    final UpdateCallback listener;

    final long startTime;

    PatchInstallCallback(UpdateManager2 owner, String filePath, Patch patch, boolean isForce, int requestCode, int errorCode, UpdateCallback listener, long startTime) {
        super();
        this.owner = owner;
        this.filePath = filePath;
        this.patch = patch;
        this.isForce = isForce;
        this.requestCode = requestCode;
        this.errorCode = errorCode;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(Integer result, String tmpFileName) {
        if (FileUtils.verifyAndRename(filePath, tmpFileName, patch.getMd5())) {
            if (FileUtils.isDirectUpdate(patch)) {
                owner.verifyPatchFileWithCallback(isForce, requestCode, filePath, FileUtils.apkFileName(patch.getMd5()), errorCode,
                        patch, listener);

            } else {
                owner.sendWhat(isForce, 5);
            }

        } else {
            if (owner.isRecoverable(errorCode)) {
                listener.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
            } else {
                owner.sendWhat(isForce, 18);
            }
        }

        owner.setLoading(startTime, false);
    }

    @Override
    public void onError(int code, Exception e) {
        if (owner.isRecoverable(errorCode)) {
            listener.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
        } else {
            owner.sendWhat(isForce, 18);
        }
        owner.setLoading(startTime, false);
    }
}
