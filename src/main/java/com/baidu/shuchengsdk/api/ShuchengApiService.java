/*
 * Bound service that hands each binding client whatever binder ApiBinderProvider.getBinder
 * returns.
 */
package com.baidu.shuchengsdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class ShuchengApiService extends Service {

    public ShuchengApiService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return ApiBinderProvider.getBinder();
    }

}
