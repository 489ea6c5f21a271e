/*
 * Singleton wrapper around CookieSyncManager. Every getInstance call invokes
 * CookieSyncManager.createInstance and stores the result in a static field, while the helper
 * itself is created only once. startCookieSync starts syncing, then uses reflection on a hidden
 * WebSyncManager field to try to give the sync thread a SqliteCrashFilter as its
 * uncaught-exception handler, ignoring any failure.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.content.Context;
import android.webkit.CookieSyncManager;

import java.lang.reflect.Field;

/**
 * Cookie同步管理
 */
public class CookieSyncHelper {

    private static CookieSyncManager cookieSyncManager;//cookie管理类

    private static CookieSyncHelper instance;

    private CookieSyncHelper(Context context) {
    }


    public static CookieSyncHelper getInstance(Context context) {

        cookieSyncManager = CookieSyncManager.createInstance(context);

        if (instance == null) {
            instance = new CookieSyncHelper(context.getApplicationContext());
        }

        return instance;
    }

    public void startCookieSync() {
        cookieSyncManager.startSync();
        try {
            Class<?> managerClass = Class.forName("android.webkit.WebSyncManager");
            Field field = managerClass.getDeclaredField("mSyncThread");
            field.setAccessible(true);
            Object webSyncManager = field.get(cookieSyncManager);
            Object syncThread = webSyncManager;
            Thread thread = (Thread) syncThread;
            thread.setUncaughtExceptionHandler(new SqliteCrashFilter());
        } catch (Exception e) {

        }

    }

}
