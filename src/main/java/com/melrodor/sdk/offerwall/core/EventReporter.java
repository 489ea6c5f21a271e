/*
 * Shared event queue of the SDK. addEvent puts events into pendingEvents and uploads them at once
 * when the event is important or Wi-Fi is connected; flushEvents hands a copy of the queue to an
 * EventUploadTask and empties it. Batches that fail come back through mergeEvents into events,
 * which is saved under one store key. loadEvents reads that list at start and schedules
 * ResumeReportTask to upload it again.
 */
package com.melrodor.sdk.offerwall.core;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.NetworkUtil;
import com.melrodor.sdk.other.AsyncEventTask;
import com.melrodor.sdk.other.ListStore;
import com.melrodor.sdk.other.ReportEvent;
import com.melrodor.sdk.other.SessionManager;
import com.melrodor.sdk.other.WorkerPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class EventReporter {
    private static EventReporter instance;
    /**
     * Failed events kept for a later retry; this list, not pendingEvents, is the one written to
     * storage.
     */
    List<ReportEvent> events = new ArrayList<>();
    List<EventListener> listeners = Collections.synchronizedList(new ArrayList<EventListener>());
    private ListStore store;
    private Vector<ReportEvent> pendingEvents = new Vector<>();

    private EventReporter() {
        store = new ListStore();
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }

        return instance;
    }

    void mergeEvents(List<ReportEvent> list) {
        synchronized (events) {
            // Adds each event not already equal to one in the list, so a batch merged twice is
            // stored once; the backward loop appends the batch in reverse order.
            for (int i = list.size() - 1; i >= 0; i--) {
                ReportEvent event = list.get(i);
                if (!events.contains(event)) {
                    events.add(event);
                }
            }
            saveEvents();
        }
    }

    private synchronized void scheduleResume() {
        WorkerPool.getInstance().submit("resumeReportEvents", new ResumeReportTask(this));
    }

    final synchronized void saveEvents() {
        store.save(SessionManager.getInstance().getContext(), "com.melrodor.sdk.offerwall.r", events);
    }

    public void addListener(EventListener eventlistener) {
        if (listeners.contains(eventlistener)) {
            return;
        } else {
            listeners.add(eventlistener);
            return;
        }
    }

    public void addEvent(ReportEvent event) {
        pendingEvents.add(event);

        // Unimportant events sent while off Wi-Fi stay queued until the next flush, such as the
        // one stop makes.
        if (event.isImportant() || NetworkUtil.isWifiConnected(SessionManager.getInstance().getContext())) {
            flushEvents();
        }

        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }

    }

    public synchronized void flushEvents() {
        if (pendingEvents.size() > 0) {
            AsyncEventTask asyncEventTask = new AsyncEventTask();
            // The upload gets its own copy, so clearing the queue next does not empty the batch
            // being sent.
            asyncEventTask.setCallback(new EventUploadTask(this, new ArrayList<>(pendingEvents)));
            pendingEvents.clear();
            asyncEventTask.execute();
        }
    }

    public void removeListener(EventListener eventlistener) {
        listeners.remove(eventlistener);
    }

    synchronized void loadEvents() {

        // Replaces whatever list was held with the saved one; a non-empty result schedules a
        // background resend.
        events = store.load(SessionManager.getInstance().getContext(), "com.melrodor.sdk.offerwall.r", ReportEvent.class);
        if (events.size() > 0)
            scheduleResume();
    }

    void releasePending() {
        for (ReportEvent o : pendingEvents) {
            o.release();
        }
    }

}
