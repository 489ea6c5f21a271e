/*
 * Download callback for patch downloads whose results go through the owner's shared callback. On
 * completion it passes the temporary file, filePath and the patch MD5 to
 * FileUtils.verifyAndRename. On success a direct-update patch goes on to owner.verifyPatchFile,
 * and any other patch posts message 5. On a false result or a download error, it reports code 22
 * when owner.isRecoverable(errorCode) is true, or posts message 18 otherwise. Every path ends by
 * clearing the loading state for startTime.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

class PatchFetchCallback extends DownloadCallback<Integer> {
    private final UpdateManager2 owner;
    private final String filePath;
    private final Patch patch;
    private final boolean isForce;
    private final int requestCode;
    private final int errorCode;
    /**
     * Passed back to owner.setLoading when the download ends, on success and failure alike.
     */
    final long startTime;

    PatchFetchCallback(UpdateManager2 owner, String filePath, Patch patch, boolean isForce, int requestCode, int errorCode, long startTime) {
        super();
        this.owner = owner;
        this.filePath = filePath;
        this.patch = patch;
        this.isForce = isForce;
        this.requestCode = requestCode;
        this.errorCode = errorCode;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(Integer result, String tmpFileName) {
        if (FileUtils.verifyAndRename(filePath, tmpFileName, patch.getMd5())) {
            if (FileUtils.isDirectUpdate(patch)) {
                // The stored errorCode is forwarded in the update method slot of verifyPatchFile.
                owner.verifyPatchFile(isForce, requestCode, filePath, FileUtils.apkFileName(patch.getMd5()), errorCode, patch);
            } else {
                owner.sendWhat(isForce, 5);
            }

        } else {
            if (owner.isRecoverable(errorCode)) {
                owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
            } else {
                owner.sendWhat(isForce, 18);
            }
        }

        owner.setLoading(startTime, false);
    }

    @Override
    public void onError(int code, Exception e) {
        if (owner.isRecoverable(errorCode)) {
            owner.callback.onUpdateResult(requestCode, 4, 22, patch.getVersioncode());
        } else {
            owner.sendWhat(isForce, 18);
        }
        owner.setLoading(startTime, false);
    }
}
