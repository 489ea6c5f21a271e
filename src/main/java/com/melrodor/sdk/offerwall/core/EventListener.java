/*
 * Hooks called by EventReporter and EventUploadTask: onEvent for each added event, onEventsAdded
 * after a batch uploads, and onEventsSent after a batch fails.
 */
package com.melrodor.sdk.offerwall.core;

import java.util.List;

import com.melrodor.sdk.other.ReportEvent;

public interface EventListener
{
    public abstract void onEvent(ReportEvent v);

    public abstract void onEventsAdded(List<ReportEvent> eventList);

    public abstract void onEventsSent(List<ReportEvent> eventList);
}
