/*
 * Server-side implementation of ModeService that writes straight into the owning ModeSetService's
 * fields. UpdateHandler reads those fields on each tick.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.RemoteException;

class ModeServiceImpl extends ModeServiceStub{

    final ModeSetService service;

    ModeServiceImpl(ModeSetService service)
    {
        this.service = service;
    }

    @Override
    public void setClient(ModeClient client) throws RemoteException
    {
        // Replaces any earlier client. Passing null makes UpdateHandler fall back to its 3-second
        // retry.
        service.client = client;
    }

    @Override
    public void stopUpdates() throws RemoteException
    {
        // The loop ends at the next handler message, which sees running as false and does not
        // reschedule.
        service.running = false;
    }

}
