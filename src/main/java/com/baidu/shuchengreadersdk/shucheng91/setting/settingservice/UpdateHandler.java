/*
 * Self-rescheduling handler that drives the update loop of ModeSetService. Each message either
 * calls client.update and schedules the next message 60 s later, or schedules a retry 3 s later
 * while no client is registered. Once running is false, a message posts nothing, so the chain
 * ends.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

class UpdateHandler extends Handler{

    final ModeSetService service;

    UpdateHandler(ModeSetService service)
    {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            Log.i("ModeService", "updateSL");
            // When updates are stopped, no new message is posted and the loop ends here.
            if(service.running)
            {
                if(service.client == null)
                {
                    Log.i("ModeService", "client is null");
                    // Keeps polling every 3 s until setClient supplies a client.
                    sendEmptyMessageDelayed(0, 3000);

                }else
                {
                    service.client.update();
                    sendEmptyMessageDelayed(0, 60000);
                }
            }
        }catch(RemoteException e)
        {
            e.printStackTrace();
            // A failed remote call still keeps the 60-second rhythm while running, so one dead
            // call does not end the loop.
            if(service.running)
            {
                sendEmptyMessageDelayed(0, 60000);
            }
        }
    }
}
