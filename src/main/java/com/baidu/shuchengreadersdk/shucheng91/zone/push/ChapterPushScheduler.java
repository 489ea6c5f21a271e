/*
 * Static helpers for the repeating chapter-push alarm and the stored push records. schedulePush
 * and cancelPush set and clear one alarm that fires the ChapterPush broadcast action. The
 * connectivity receiver reschedules this alarm, and the worker cancels it when no records remain.
 * Each record helper opens its own BookLoader, runs one query or update and closes the loader in
 * finally. Failures are logged and reported as null or false, never thrown.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.nd.android.pandareaderlib.util.Logger;

import java.util.ArrayList;

public class ChapterPushScheduler {
    private static ConnectivityChangeBroadcastReceiver connectivityReceiver;

    /**
     * One hour in milliseconds, the base interval handed to schedulePush.
     */
    public static long getPushInterval() {
        return 3600000L;
    }

    /**
     * Does nothing while push is disabled. The intent action and request code 0 match
     * schedulePush, so AlarmManager.cancel finds that alarm.
     */
    public static void cancelPush() {
        if (!AppConfig2.getInstance().isPushDisabled()) {
            Intent intent = new Intent("com.baidu.shucheng91.zone.chapter.push.ChapterPush");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ApplicationInit.appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) ApplicationInit.appContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            unregisterConnectivityReceiver();
        }
    }

    /**
     * Unregister failures, such as a receiver that is not registered, are logged and the field is
     * cleared anyway, so repeated calls do no harm.
     */
    public static void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            try {
                ApplicationInit.appContext.unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                Logger.logException(e);
            }

            connectivityReceiver = null;
        }
    }

    public static void schedulePush(long interval) {
        if (AppConfig2.getInstance().isPushDisabled()) {
            return;
        }
        Intent intent = new Intent("com.baidu.shucheng91.zone.chapter.push.ChapterPush");
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent, so a new call replaces the earlier
        // alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ApplicationInit.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) ApplicationInit.appContext.getSystemService(Context.ALARM_SERVICE);
        // The first fire comes one interval from now, then again after every interval.
        alarmManager.setRepeating(0, System.currentTimeMillis() + interval, interval, pendingIntent);
    }

    /**
     * Returns null for an empty id, when nothing matches or on any failure.
     */
    public static PushRecord findPushRecord(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        BookLoader bookLoader = null;
        PushRecord record = null;
        try {
            bookLoader = new BookLoader(ApplicationInit.appContext);
            bookLoader.open();
            record = bookLoader.queryRecord(bookId);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (bookLoader != null) {
                bookLoader.close();
            }

        }

        return record;
    }

    /**
     * Returns null rather than an empty list when nothing is pending or the query fails, so
     * callers must check for null.
     */
    public static ArrayList<PushRecord> getPendingRecords(boolean ignoreTime) {
        BookLoader bookLoader = null;
        ArrayList<PushRecord> result = null;
        Cursor cursor = null;
        try {
            bookLoader = new BookLoader(ApplicationInit.appContext);
            bookLoader.open();
            cursor = bookLoader.queryPendingRecords(ignoreTime);
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    result = new ArrayList<>(count);
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        PushRecord record = BookLoader.readRecord(cursor);
                        result.add(record);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (bookLoader != null) {
                // The cursor is closed through the loader before the loader itself is closed, and
                // only when the loader was created.
                bookLoader.closeCursor(cursor);
                bookLoader.close();
            }

        }

        return result;
    }

    /**
     * True when the stored record count is above zero; false on any failure.
     */
    public static boolean hasPendingPushes() {
        BookLoader bookLoader = null;
        boolean ret = false;
        try {
            bookLoader = new BookLoader(ApplicationInit.appContext);
            bookLoader.open();
            ret = bookLoader.countRecords() > 0;
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (bookLoader != null) {
                bookLoader.close();
            }
        }

        return ret;
    }

    /**
     * Returns false when opening the store or the update throws.
     */
    public static boolean updateLastPushedChapter(String bookId, int chapterCount) {
        BookLoader bookLoader = null;
        boolean ret = false;
        try {
            bookLoader = new BookLoader(ApplicationInit.appContext);
            bookLoader.open();
            ret = bookLoader.updateChapter(bookId, chapterCount);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (bookLoader != null) {
                bookLoader.close();
            }

        }

        return ret;
    }

    /**
     * Returns false when opening the store or the save throws.
     */
    public static boolean savePushRecord(PushRecord record, boolean includeRead) {
        BookLoader bookLoader = null;
        boolean ret = false;
        try {
            bookLoader = new BookLoader(ApplicationInit.appContext);
            bookLoader.open();
            ret = bookLoader.saveRecord(record, includeRead);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (bookLoader != null) {
                bookLoader.close();
            }
        }

        return ret;
    }
}
