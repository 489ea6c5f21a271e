/*
 * Forwards a loaded SdkCallback to OfferwallManager's activation callback as a plain success with
 * a null value; failures are ignored.
 */
package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.other.SdkCallback;

class ActivationCallback implements ResultCallback
{

    final ActivationEventListener owner;

    @Override
    public void onFailure(int i, String s)
    {
    }

    public void onActivated(SdkCallback sdkcallback)
    {
        // Reached through the listener's owner; the callback may have been cleared since the load
        // began, so it is checked again here.
        if(owner.owner.activationCallback != null)
            owner.owner.activationCallback.onSuccess(null);
    }

    @Override
    public void onSuccess(Object o)
    {
        onActivated((SdkCallback) o);
    }

    ActivationCallback(ActivationEventListener activationEventListener){
        owner = activationEventListener;
    }
}
