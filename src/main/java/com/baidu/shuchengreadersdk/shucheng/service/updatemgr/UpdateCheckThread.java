/*
 * Background thread that fetches patch info through the owner only when owner.isCheckExpired says
 * the last check is stale, then updates the shared static lastCheckTime.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

class UpdateCheckThread extends Thread {
    final UpdateManager2 owner;
    final int requestCode;
    final String filePath;
    final int errorCode;
    final UpdateCallback listener;

    UpdateCheckThread(UpdateManager2 owner, int requestCode, String filePath, int errorCode, UpdateCallback listener) {
        super();
        this.owner = owner;
        this.requestCode = requestCode;
        this.filePath = filePath;
        this.errorCode = errorCode;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (owner.isCheckExpired(System.currentTimeMillis())) {
            // 10 is Android's THREAD_PRIORITY_BACKGROUND, so the check does not compete with
            // foreground work.
            android.os.Process.setThreadPriority(10);
            owner.fetchPatch(requestCode, true, filePath, errorCode, 102, listener);
            // Updated once fetchPatch returns, whether or not a patch was found.
            UpdateManager2.lastCheckTime = System.currentTimeMillis();
        }
    }
}
