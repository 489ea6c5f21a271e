/*
 * Download callback that only saves a file. On completion it calls FileUtils.verifyAndRename with
 * filePath and md5 and ignores the result; on error nothing is reported. Both paths just clear the
 * owner's loading state for startTime.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

class PatchSaveCallback extends DownloadCallback<Integer> {
    private final UpdateManager2 owner;
    private final String filePath;
    private final String md5;
    final long startTime;

    PatchSaveCallback(UpdateManager2 owner, String filePath, String md5, long startTime) {
        super();
        this.owner = owner;
        this.filePath = filePath;
        this.md5 = md5;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(Integer result, String tmpFileName) {
        FileUtils.verifyAndRename(filePath, tmpFileName, md5);
        owner.setLoading(startTime, false);
    }

    @Override
    public void onError(int code, Exception e) {
        owner.setLoading(startTime, false);
    }
}
