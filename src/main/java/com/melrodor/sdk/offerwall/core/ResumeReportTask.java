/*
 * Background task that resends the events EventReporter loaded from storage. Under the list lock
 * it copies and empties the list, saves the now empty list, and uploads the copy through an
 * EventUploadTask, which merges the events back if the upload fails.
 */
package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.other.AsyncEventTask;
import com.melrodor.sdk.other.BaseTask;
import com.melrodor.sdk.other.ReportEvent;

import java.util.ArrayList;
import java.util.List;

class ResumeReportTask extends BaseTask {

    final EventReporter owner;


    ResumeReportTask(EventReporter eventReporter) {
        owner = eventReporter;
    }

    @Override
    public Object doInBackground(Object... params) {
        synchronized (owner.events) {
            List<ReportEvent> tmp = new ArrayList<>(owner.events);
            owner.events.clear();
            // Saving the empty list first means a successful upload leaves nothing to resend at
            // the next start.
            owner.saveEvents();
            if (tmp.size() > 0) {
                AsyncEventTask asyncEventTask = new AsyncEventTask();
                asyncEventTask.setCallback(new EventUploadTask(owner, tmp));
                asyncEventTask.execute();
            }

            return null;
        }
    }

}
