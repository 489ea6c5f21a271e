package com.baidu.shuchengsdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.y;

public class ShuchengApiService extends Service {

    public ShuchengApiService() {
    }

    @y
    @Override
    public IBinder onBind(Intent intent) {
        return ApiBinderProvider.getBinder();
    }

}
