/*
 * Keeps the saved list of DownloadTask records for apps that have been downloaded but not yet
 * confirmed installed, writing it to one store key after every change. completeInstall drops a
 * package's record, reports the installed event and, when auto open is set, the activated event,
 * then deletes the file and notification. pruneInstalled reloads the list at start and drops
 * records whose app is already installed at the same version.
 */
package com.melrodor.sdk.offerwall.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melrodor.sdk.other.DeviceUtils;
import com.melrodor.sdk.other.DownloadTask;
import com.melrodor.sdk.other.ListStore;
import com.melrodor.sdk.other.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstallTracker {

    private static InstallTracker instance;
    private List<DownloadTask> installs = new ArrayList<>();

    private InstallTracker() {
    }

    public static synchronized InstallTracker getInstance() {
        if (instance == null) {
            instance = new InstallTracker();
        }

        return instance;
    }

    private void removeRecord(DownloadTask task) {
        // The list is locked only while it changes; saving runs afterwards, under the instance
        // lock.
        synchronized (installs) {
            installs.remove(task);
        }
        saveInstalls();
    }

    private synchronized void saveInstalls() {
        ListStore store = new ListStore();
        if (installs != null) {
            store.save(SessionManager.getInstance().getContext(), "com.melrodor.sdk.offerwall.key.ads.install", installs);
        }
    }

    void addRecord(DownloadTask task) {
        synchronized (installs) {
            // Removing first keeps one record per equal task, moving a re-added download to the
            // end instead of duplicating it.
            installs.remove(task);
            installs.add(task);
        }
        saveInstalls();
    }

    public void completeInstall(String packageName) {
        DownloadTask task = findInstall(packageName);
        if (task != null) {
            // The record goes before any event is sent, so a second call for the same package
            // finds nothing and reports nothing.
            removeRecord(task);
            EventReporter.getInstance().addEvent(EventFactory.installedEvent(task));

            // Auto open is read from the session's listener settings. A value of 1 launches the
            // app and reports an activated event, and a launch that throws reports no activation.
            if (SessionManager.getInstance().getListener().autoOpen.intValue() == 1) {
                try {
                    DeviceUtils.launchApp(SessionManager.getInstance().getContext(), packageName);
                    EventReporter.getInstance().addEvent(EventFactory.activatedEvent(task));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                new File(task.savePath).delete();
                NotificationManager notificationmanager = (NotificationManager) SessionManager.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels the notification whose id is the package name's hash code.
                notificationmanager.cancel(task.packageName.hashCode());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    synchronized void pruneInstalled() {
        Context context = SessionManager.getInstance().getContext();
        // Size before reloading; the list is saved again only when the reload and pruning leave a
        // different count.
        int i = installs.size();
        installs = (new ListStore()).load(context, "com.melrodor.sdk.offerwall.key.ads.install", DownloadTask.class);
        for (int j = installs.size() - 1; j >= 0; j--) {
            DownloadTask task = installs.get(j);
            try {
                PackageInfo packageinfo = context.getPackageManager().getPackageInfo(task.packageName, 128);
                // A record is kept when the package is missing, which throws
                // NameNotFoundException, or when it is installed at another versionName. For
                // example, a task for version 1.2 stays while 1.1 is installed.
                if (packageinfo != null && TextUtils.equals(task.versionName, packageinfo.versionName)) {
                    installs.remove(j);
                }
            } catch (PackageManager.NameNotFoundException namenotfoundexception) {

            }
        }

        if (i != installs.size()) {
            saveInstalls();
        }
    }

    public void discardInstall(String packageName) {
        DownloadTask task = findInstall(packageName);
        if (task != null) {
            removeRecord(task);
        }
    }

    public DownloadTask findInstall(String packageName) {
        synchronized (installs) {
            Iterator<DownloadTask> iter = installs.iterator();

            while (iter.hasNext()) {
                DownloadTask task = iter.next();
                if (TextUtils.equals(packageName, task.packageName)) {
                    return task;
                }
            }

        }
        return null;
    }
}
