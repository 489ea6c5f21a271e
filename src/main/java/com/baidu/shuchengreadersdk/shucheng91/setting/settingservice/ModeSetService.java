/*
 * Bound service that keeps a timed update loop running for one registered ModeClient. onBind
 * returns a ModeServiceImpl, through which the client registers itself and can stop updates. The
 * first bind also posts the first UpdateHandler message 500 ms later. The fields client and
 * running are shared by the binder implementation, the handler and the service lifecycle, and each
 * handler tick reads both.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class ModeSetService extends Service{
    ModeClient client = null;
    private android.app.ActivityManager activityManager = null;
    boolean running = false;
    /**
     * Created once per service instance, so every bind gets the same binder object.
     */
    ModeServiceStub binder = new ModeServiceImpl(this);
    /**
     * The handler runs on the Looper of the thread that constructs the service, so client.update
     * calls happen there.
     */
    private Handler handler = new UpdateHandler(this);

    @Override
    public void onStart(Intent intent, int startId)
    {
        //do nothing
    }

    @Override
    public void onDestroy()
    {
        Log.i("ModeSetService", "destroy");
        // Stops rescheduling: the next pending handler message sees running as false and posts
        // nothing more.
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Log.i("ModeSetService", "start");
        if(activityManager == null)
        {
            activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        }
        // Keeps repeated binds from starting a second chain of messages while the loop is live.
        if(!running)
        {
            running = true;
            handler.sendEmptyMessageDelayed(0, 500);
        }
        return binder;
    }

    @Override
    public void onRebind(Intent intent)
    {
        Log.i("rebind", "rebind");
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        Log.i("onUnbind", "onUnbind");
        // Returning true asks the system to call onRebind, rather than onBind, when clients bind
        // again.
        return true;
    }

}
