package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.database.sqlite.SQLiteException;

/**
 * Installed on the web view's worker threads: a SQLite failure there (the web databases) is only
 * printed, anything else goes to the default handler.
 */
class SqliteCrashFilter implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex instanceof SQLiteException) {
            ex.printStackTrace();
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
