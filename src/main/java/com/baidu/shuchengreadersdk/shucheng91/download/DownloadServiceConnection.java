/*
 * Holds the download service handle once Android binds it. The raw binder is wrapped by
 * Stub.asInterface and stored, then the onConnected hook runs so a subclass can call getService at
 * once.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nd.android.pandareaderlib.util.Logger2;

public class DownloadServiceConnection implements ServiceConnection {

    private IDownloadService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.trace();
        this.service = Stub.asInterface(service);
        onConnected();
    }

    // 服务连接后回调，子类可覆写
    public void onConnected() {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.trace();
    }

    /**
     * Returns null until the first connection arrives.
     */
    public final IDownloadService getService() {
        return service;
    }

}//Class End.
