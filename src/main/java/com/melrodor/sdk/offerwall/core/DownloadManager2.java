package com.melrodor.sdk.offerwall.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrodor.sdk.other.DownloadTask;
import java.io.File;

/**
 * The downloaded offer apps' side: opens a download's installer, clears its notification, and
 * sends the held reports once the network is back.
 */
public class DownloadManager2 {

    private static DownloadManager2 instance;
    private final ConnectivityListener2 listener = new ConnectivityListener2() {
        @Override
        public void onConnectivityChanged(Context context, boolean connected) {
            if (connected) {
                EventReporter.getInstance().flushEvents();
            }
        }
    };

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public void registerListener() {
        ConnectivityRegistry.getInstance().addListener(listener);
    }

    /** Opens the system installer for the package's downloaded file and reports it. */
    public void openTask(Context context, String packageName) {
        DownloadTask task = InstallTracker.getInstance().findInstall(packageName);
        if (task == null || task.savePath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(task.savePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        EventReporter.getInstance().addEvent(EventFactory.installOpenEvent(task));
    }

    /** Cancels the package's notification, posted under its name's hashCode. */
    public void notifyReady(Context context, String packageName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(packageName.hashCode());
    }
}
