/*
 * Response handler for one upload of a fixed list of events. prepareRequest wraps the list in an
 * EventBatch for the request. A success reports the list to EventReporter's listeners through
 * onEventsAdded; a failure merges the list back into EventReporter for a later retry and reports
 * it through onEventsSent.
 */
package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.other.ErrorCode;
import com.melrodor.sdk.other.EventBatch;
import com.melrodor.sdk.other.OfferWallRequest;
import com.melrodor.sdk.other.ReportEvent;
import com.melrodor.sdk.other.Response2;
import com.melrodor.sdk.other.ResponseCallback;

import java.util.Iterator;
import java.util.List;

class EventUploadTask extends ResponseCallback<EventBatch> {

    final EventReporter owner;
    List<ReportEvent> events;

    public EventUploadTask(EventReporter eventReporter, List<ReportEvent> list) {
        super();
        owner = eventReporter;
        events = list;
    }

    @Override
    public void prepareRequest(OfferWallRequest offerwallrequest) {
        super.prepareRequest(offerwallrequest);
        EventBatch postevent = new EventBatch();
        postevent.events = events;
        offerwallrequest.applyConfig(postevent);
    }

    @Override
    public void onRequestDone(EventBatch batch, Response2 response, Object baseresponse) {
        // This is where ActivationEventListener sees uploaded events, so activation callbacks fire
        // only after a successful upload.
        Iterator<EventListener> iterator = owner.listeners.iterator();
        while (iterator.hasNext()) {
            EventListener listener = iterator.next();
            listener.onEventsAdded(events);
        }
    }

    @Override
    public void onRequestError(EventBatch batch, Response2 response, ErrorCode e) {
        super.onRequestError(batch, response, e);
        // Keep the failed events so they are sent again later
        owner.mergeEvents(events);
        // Listeners are told after the merge, so the events are already saved when they hear of
        // the failure.
        Iterator<EventListener> iterator = owner.listeners.iterator();
        while (iterator.hasNext()) {
            EventListener listener = iterator.next();
            listener.onEventsSent(events);
        }
    }
}
