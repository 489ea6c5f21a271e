/*
 * Keeps a map from package name to AppInfo, filled lazily by the first getApps call and then
 * edited one package at a time by addApp, refreshApp and removeApp. Those edits do nothing until
 * getApps has run, because the map is still null. Access is synchronized on the instance, and
 * getApps returns a copy, so a caller's list doesn't follow later changes to the cache.
 */
package com.melrodor.sdk.offerwall.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melrodor.sdk.other.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user-installed apps, read once from the package manager and kept current by the package
 * broadcasts.
 */
public class InstalledAppCache {

    private static InstalledAppCache instance;
    /**
     * Insertion-ordered, so apps are listed in package-manager order with later additions at the
     * end; a package put again keeps its original place.
     */
    private Map<String, AppInfo> apps;

    public static synchronized InstalledAppCache getInstance() {
        if (instance == null) {
            instance = new InstalledAppCache();
        }
        return instance;
    }

    public synchronized List<AppInfo> getApps(Context context) {
        if (apps == null) {
            apps = new LinkedHashMap<>();
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                // Packages without applicationInfo are kept; only those whose flags mark them as
                // system apps are skipped.
                if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.put(info.packageName, toAppInfo(context, info));
                }
            }
        }
        return new ArrayList<>(apps.values());
    }

    public synchronized void addApp(Context context, String packageName) {
        if (apps != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.put(packageName, toAppInfo(context, info));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can't be found, as after an uninstall, is dropped instead.
                apps.remove(packageName);
            }
        }
    }

    /**
     * Not synchronized itself, but addApp takes the lock.
     */
    public void refreshApp(Context context, String packageName) {
        addApp(context, packageName);
    }

    public synchronized void removeApp(String packageName) {
        if (apps != null) {
            apps.remove(packageName);
        }
    }

    private static AppInfo toAppInfo(Context context, PackageInfo info) {
        AppInfo app = new AppInfo();
        app.packageName = info.packageName;
        app.versionName = info.versionName;
        app.versionCode = info.versionCode;
        if (info.applicationInfo != null) {
            app.name = String.valueOf(info.applicationInfo.loadLabel(context.getPackageManager()));
        }
        return app;
    }
}
