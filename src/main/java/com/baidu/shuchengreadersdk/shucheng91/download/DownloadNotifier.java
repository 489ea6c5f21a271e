/*
 * Process-wide singleton that shows download progress in status-bar notifications and pushes saved
 * tasks into the download service. Notifications are keyed by the hashCode of the string passed as
 * the book name. startDownloads loads persisted tasks, then either binds the service or submits
 * them at once if already bound. After binding, BindCallback sets callback and calls
 * notifyAllTasks. Both notification methods do nothing while notificationManager is null or the
 * name is empty.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.ServiceHelper;
import com.nd.android.pandareaderlib.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadNotifier {
    /**
     * Keyed by bookName.hashCode(), matching the id given to NotificationManager for the same
     * notification.
     */
    private HashMap<Integer, Notification> notifications = new HashMap<Integer, Notification>();
    private NotificationManager notificationManager;
    /**
     * Set by BindCallback when the service connects; while null, notifyAllTasks skips every task.
     */
    IDownloadService callback;
    private ArrayList<DownloadData> pendingData = new ArrayList<DownloadData>();

    public static DownloadNotifier getInstance() {
        return DownloadNotifierHolder.instance;
    }

    public void cancelNotification(String bookName) {
        if (null == notificationManager || TextUtils.isEmpty(bookName)) {
            return;
        }

        notificationManager.cancel(bookName.hashCode());
        notifications.remove(bookName.hashCode());
    }

    public void updateProgress(String bookName, int progress) {
        if (null == notificationManager || TextUtils.isEmpty(bookName)) {
            return;
        }

        // progress is in tenths of a percent (ProcessUpdateListener caps it at 1000), so only
        // every tenth value, one whole percent, refreshes the view; 250 shows 25%.
        if ((progress % 10) == 0) {
            Notification notification = notifications.get(bookName.hashCode());
            if (notification != null) {
                RemoteViews remoteViews = notification.contentView;
                if (remoteViews != null) {
                    remoteViews.setProgressBar(R.id.progressBar, 100, progress / 10, false);
                    remoteViews.setTextViewText(R.id.precent, progress / 10 + "%");
                    notification.contentView = remoteViews;
                    notificationManager.notify(bookName.hashCode(), notification);
                }
            }
        }
    }

    public void startDownloads() {
        // Replaces any earlier pending list with what DownloadCancelHelper has stored.
        pendingData = DownloadCancelHelper.loadTasks(ApplicationInit.appContext);
        if (callback == null) {
            // The tasks are not submitted here; BindCallback.onConnected calls notifyAllTasks once
            // the service is connected.
            BindCallback connection = new BindCallback(this);
            ServiceHelper.getInstance().bindService(ApplicationInit.appContext.getApplicationContext(),
                    DownloadManagerService.class, null, connection, Context.BIND_AUTO_CREATE, true);
        } else {
            notifyAllTasks();
        }
    }

    final void notifyAllTasks() {
        if (pendingData != null && pendingData.size() > 0) {
            for (int i = 0; i < pendingData.size(); i++) {
                DownloadData data = pendingData.get(i);
                if (null != callback && data != null) {
                    try {
                        // A RemoteException for one task is logged and the loop goes on with the
                        // next.
                        callback.addTask(data.getOffset(), data.getAuthor(), data.getCoverUrl(), data.getMimeType());
                    } catch (RemoteException e) {
                        Logger.error(e);
                    }
                }
            }
        }
    }
}
