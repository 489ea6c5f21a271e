/*
 * Chapter-split service client that, on each status report, unbinds the split service, then
 * releases and clears the helper; progress reports do nothing. asBinder returns null, so this
 * object supplies no binder of its own.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.IBinder;
import android.os.RemoteException;

class ServiceUnbindCallback implements SplitChapterClient {
    final TextViewerActivity activity;

    ServiceUnbindCallback(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onStatus(int status) throws RemoteException {
        this.activity.unbindService(this.activity.splitServiceConnection);
        this.activity.splitChapterHelper.release();
        this.activity.splitChapterHelper = null;
    }

    @Override
    public void onProgress(int progress) throws RemoteException {
    }
}
