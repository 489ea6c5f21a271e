/*
 * Runnable that performs one update check through owner.checkUpdate. It passes false for the first
 * and last flags and forwards its stored request data and listener unchanged.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

class UpdateRunnable implements Runnable {
    private final UpdateManager2 owner;
    final int requestCode;
    final String filePath;
    final int flags;
    final String url;
    final String md5;
    final String name;
    final UpdateCallback listener;

    UpdateRunnable(UpdateManager2 owner, int requestCode, String filePath, int flags, String url, String md5, String name, UpdateCallback listener) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.filePath = filePath;
        this.flags = flags;
        this.url = url;
        this.md5 = md5;
        this.name = name;
        this.listener = listener;
    }

    public void run() {
        try {
            // Any exception posts message 16 in non-forced mode and is printed, so nothing is
            // thrown out of run().
            owner.checkUpdate(false, requestCode, filePath, flags, url, md5, name, listener, false);
        } catch (Exception e) {
            owner.sendWhat(false, 16);
            e.printStackTrace();
        }
    }
}
