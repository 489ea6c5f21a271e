package com.melrodor.sdk.offerwall.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrodor.sdk.other.DownloadTask;
import com.melrodor.sdk.other.ErrorLogger;
import com.melrodor.sdk.other.SessionManager;
import com.melrodor.sdk.other.TaskRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The downloaded offer apps' side: downloads an offer's APK, opens its installer, clears its
 * notification, and sends the held reports once the network is back.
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

    /** Fetches an offer's APK on a worker, one per package; a finished one waits for its install. */
    private final TaskRunner downloads = new TaskRunner() {
        @Override
        public Object execute(Object... arguments) {
            DownloadTask task = (DownloadTask) arguments[0];
            try (InputStream in = new URL(task.url).openStream();
                 OutputStream out = new FileOutputStream(task.savePath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return task;
            } catch (IOException e) {
                ErrorLogger.log(this, e);
                return null;
            }
        }

        @Override
        public void onResult(Object result, String token) {
            if (result != null) {
                DownloadTask task = (DownloadTask) result;
                InstallTracker.getInstance().addRecord(task);
                EventReporter.getInstance().addEvent(EventFactory.downloadCompletedEvent(task));
                openTask(SessionManager.getInstance().getContext(), task.packageName);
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

    /** Starts an offer's download into the app's files; when done, its installer opens. */
    public void download(Context context, DownloadTask task) {
        task.fileName = task.packageName + ".apk";
        task.savePath = new File(context.getExternalFilesDir(null), task.fileName).getPath();
        EventReporter.getInstance().addEvent(EventFactory.downloadStartEvent(task));
        downloads.startTask(task.packageName, false, task);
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
