/*
 * Watches event batches that EventReporter uploads. When a batch holds an APP_ACTIVATED event and
 * an activation callback is set, it starts an SdkCallback load whose result reaches that callback
 * through ActivationCallback.
 */
package com.melrodor.sdk.offerwall.core;

import java.util.Iterator;
import java.util.List;

import com.melrodor.sdk.other.EventType;
import com.melrodor.sdk.other.ReportEvent;

class ActivationEventListener implements EventListener
{

    final OfferwallManager owner;

    @Override
    public void onEvent(ReportEvent o)
    {
    }

    @Override
    public void onEventsAdded(List<ReportEvent> eventList)
    {
        Iterator<ReportEvent> iterator = eventList.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            ReportEvent o = iterator.next();
            // The loop stops at the first activation event, so a batch with several of them starts
            // at most one load.
            if(o.type.intValue() == EventType.APP_ACTIVATED.value)
            {
                if(owner.activationCallback != null) {
                    SdkCallbackLoader.getInstance().load(new ActivationCallback(this));
                }
                break;
            }
        } while(true);
    }

    @Override
    public void onEventsSent(List<ReportEvent> eventList)
    {
    }

    ActivationEventListener(OfferwallManager manager) {
        owner = manager;
    }
}
