/*
 * Download callback for a retried patch download. When FileUtils.verifyAndRename accepts the file
 * and the patch is direct-update, it hands the patch to the owner's patchInstaller with message
 * 113, filePath and the shared callback. A false result or any download error reports code 8
 * through owner.callback, with the stored errorCode in the update method slot. The loading state
 * for startTime is cleared afterwards in either case.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.Messages;

class PatchRetryCallback extends DownloadCallback<Integer> {
    private final UpdateManager2 owner;
    private final String filePath;
    private final Patch patch;
    private final int requestCode;
    private final int errorCode;
    final long startTime;

    PatchRetryCallback(UpdateManager2 owner, String filePath, Patch patch, int requestCode, int errorCode, long startTime) {
        super();
        this.owner = owner;
        this.filePath = filePath;
        this.patch = patch;
        this.requestCode = requestCode;
        this.errorCode = errorCode;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(Integer result, String tmpFileName) {
        if (FileUtils.verifyAndRename(filePath, tmpFileName, patch.getMd5())) {
            // A patch that passes but is not direct-update gets no follow-up and no callback here.
            if (FileUtils.isDirectUpdate(patch)) {
                owner.patchInstaller.notifyDownloadComplete(requestCode, patch, Messages.getMessage(113), filePath, owner.callback);
            }

        } else {
            owner.callback.onUpdateResult(requestCode, errorCode, 8, patch.getVersioncode());
        }

        owner.setLoading(startTime, false);
    }

    @Override
    public void onError(int code, Exception e) {
        owner.callback.onUpdateResult(requestCode, errorCode, 8, patch.getVersioncode());
        owner.setLoading(startTime, false);
    }
}
