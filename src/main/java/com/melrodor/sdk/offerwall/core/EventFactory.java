/*
 * Builds the ReportEvent objects the SDK reports about offers: one for each step of a download and
 * install, plus the launch duration. Each builder sets the event type from EventType, and the
 * offer id and ad type from the DownloadTask where one is given. It then adds any fields the step
 * needs and lastly calls attachUid.
 */
package com.melrodor.sdk.offerwall.core;

import android.text.TextUtils;

import com.melrodor.sdk.other.DownloadTask;
import com.melrodor.sdk.other.EventType;
import com.melrodor.sdk.other.ReportEvent;
import com.melrodor.sdk.other.SessionManager;

class EventFactory {

    static ReportEvent launchDurationEvent(int duration) {

        ReportEvent event = new ReportEvent(
                Integer.valueOf(EventType.APP_LAUNCH_DURATION.value)
        );
        // The duration event is tied to no offer, so it gets ad type 0 and no offer id.
        event.setAdType(0);

        // Negative durations are clamped to zero; for example -5 becomes 0, while 60000 is kept.
        if(duration <= 0) {duration = 0;}

        event.put(
                "duration",
                Integer.valueOf(duration)
        );


        attachUid(event);

        return event;
    }

    static ReportEvent activatedEvent(DownloadTask task) {
        ReportEvent event = new ReportEvent(
                Integer.valueOf(EventType.APP_ACTIVATED.value),
                task.offerId
        );
        event.setAdType(task.adType.intValue());

        event.put(
                "app_package_name",
                task.packageName
        );

        attachUid(event);

        return event;
    }

    /**
     * Adds the session token as "app_uid" only when the event reports itself important and the
     * token is neither null nor empty; other events go out without it.
     */
    private static void attachUid(ReportEvent o) {
        if (o.isImportant() && !TextUtils.isEmpty(SessionManager.getInstance().getSessionToken())) {
            o.put(
                    "app_uid",
                    SessionManager.getInstance().getSessionToken()
            );
        }
    }


    static ReportEvent installedEvent(DownloadTask task) {
        ReportEvent event = new ReportEvent(
                Integer.valueOf(EventType.APP_INSTALLED.value),
                task.offerId
        );
        event.setAdType(task.adType.intValue());

        // Installed events are the only ones here that carry "app_id" along with the package name.
        event.put(
                "app_id",
                task.appId
        );

        event.put(
                "app_package_name",
                task.packageName
        );

        attachUid(event);

        return event;
    }

    static ReportEvent downloadStartEvent(DownloadTask task) {
        ReportEvent o = new ReportEvent(
                Integer.valueOf(EventType.APP_DOWNLOAD_START.value),
                task.offerId
        );
        o.setAdType(task.adType.intValue());
        // Download start events carry no package name, only the offer id and ad type.
        attachUid(o);
        return o;
    }

    static ReportEvent downloadCompletedEvent(DownloadTask task) {
        ReportEvent event = new ReportEvent(
                Integer.valueOf(EventType.APP_DOWNLOAD_COMPLETED.value),
                task.offerId
        );
        event.setAdType(task.adType.intValue());

        event.put(
                "app_package_name",
                task.packageName
        );

        attachUid(event);

        return event;
    }

    static ReportEvent installOpenEvent(DownloadTask task) {
        ReportEvent event = new ReportEvent(
                Integer.valueOf(EventType.APP_INSTALL_OPEN.value),
                task.offerId
        );
        event.setAdType(task.adType.intValue());

        attachUid(event);

        return event;
    }

}
