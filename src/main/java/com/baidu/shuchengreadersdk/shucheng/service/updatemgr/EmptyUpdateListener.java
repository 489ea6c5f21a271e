/*
 * No-op UpdateCallback tied to an UpdateManager2: every onUpdateResult call is ignored, so any
 * result routed to it goes nowhere.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

class EmptyUpdateListener implements UpdateCallback {

    private final UpdateManager2 owner;

    EmptyUpdateListener(UpdateManager2 owner) {
        this.owner = owner;
    }

    public void onUpdateResult(int requestCode, int updateMethod, int errorCode, int obj) {

    }
}
