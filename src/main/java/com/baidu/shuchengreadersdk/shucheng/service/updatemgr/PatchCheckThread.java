/*
 * Background worker started by PatchDownloadClickListener that reads that listener's fields to
 * decide how to get a patch onto disk. When the cached patch's check time is stale it refetches
 * patch info through the owner, falling back to the cached patch if the fetch gives nothing. It
 * then verifies an APK already present for the MD5 (direct-update patches only), asks the owner to
 * post message 5 for other patches, or starts a download. A missing MD5 or URL, or no patch at
 * all, is reported to the listener as update method 3 with code 8.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

class PatchCheckThread extends Thread {
    /**
     * Holds every input for the check; the thread only reads from it.
     */
    final PatchDownloadClickListener task;

    PatchCheckThread(PatchDownloadClickListener task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        Patch patch = null;
        // fetch the patch info again when the cached one is older than eight hours
        if (System.currentTimeMillis() - task.patch.getCheckTime() >= 28800000L) {
            patch = task.owner.fetchPatch(task.requestCode, false, task.message, task.errorCode, 102, task.listener);
        }

        // A null fetch result, or no fetch because the cached info is recent, falls back to the
        // patch the listener already holds.
        if (patch == null) {
            patch = task.patch;
        }

        if (patch != null) {
            patch.setUpdateMethod(task.updateMethod);
            String url = patch.getUrl();
            String md5 = patch.getMd5();

            // Without an MD5 the file can be neither located nor checked, so code 8 with the old
            // version code is reported at once.
            if (!FileUtils.isNotBlank(md5)) {
                task.listener.onUpdateResult(task.requestCode, 3, 8, patch.getOldVersioncode());
            } else {
                if (FileUtils.isNotBlank(url)) {
                    // The title field is passed in the file path position for both the existence
                    // check and the download below.
                    if (FileUtils.apkExists(task.title, md5)) {
                        if (FileUtils.isDirectUpdate(patch)) {
                            task.owner.verifyPatchFileWithCallback(task.isForce, task.requestCode, task.title, FileUtils.apkFileName(md5), 3, patch, task.listener);
                        } else {
                            task.owner.sendWhat(task.isForce, 5);
                        }
                    } else {
                        task.owner.downloadPatchWithCallback(task.isForce, task.requestCode, url, 3, task.title, patch, task.listener);
                    }

                } else {
                    if (null != task.listener) {
                        task.listener.onUpdateResult(task.requestCode, 3, 8, patch.getOldVersioncode());
                    }
                }
            }

        } else {
            if (null != task.listener) {
                // With no patch at all, the listener's stored errorCode is passed where a version
                // code would normally go.
                task.listener.onUpdateResult(task.requestCode, 3, 8, task.errorCode);
            }
        }
    }
}
