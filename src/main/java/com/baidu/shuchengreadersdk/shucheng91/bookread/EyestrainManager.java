/*
 * Drives the periodic eye-strain reminder. startReminder runs EyestrainScheduler on a fresh
 * thread. While a reading screen is current, the scheduler arms a one-shot Timer with the interval
 * for the saved level; otherwise it cancels the timer. When the timer fires, EyestrainTimerTask
 * posts message 0 to handler, which calls launchEyestrainActivity on the handler's looper. The
 * static timer and timerActive fields are the state shared between these threads.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.ref.SoftReference;
import java.util.Timer;

public class EyestrainManager {
    
    // package private
    static Timer timer;
    /**
     * Cleared before the timer is cancelled, so a task that has not yet passed its check sees
     * false and does nothing.
     */
    public static boolean timerActive = false;
    
    // -1: off; else: milliseconds
        public static final long[]  reminderIntervals={-1,300000,900000,1800000,2700000,3600000};
        
        public static final long[]  breakIntervals={-1,30000,60000,180000,300000,600000};
    private static boolean suppressed;
    /**
     * Softly held, so the cached unstarted thread may be reclaimed; startReminder replaces it when
     * that happens.
     */
    private static SoftReference<Thread> threadRef = new SoftReference<Thread>(newThread());
    
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class, so launches
     * run on that thread.
     */
    static android.os.Handler handler = new EyestrainMessageHandler();
    
    private static Thread newThread() {
        return new Thread((new EyestrainScheduler()));
    }
    
    /** Runs the scheduler: starts the countdown on a reading screen (keeping a running one), else stops it. */
    public static void startReminder() {
        Thread thread = threadRef.get();
        // A Thread can be started only once, so a thread that was already started, or one cleared
        // by the collector, is replaced before start.
        if (thread == null || thread.getState() != Thread.State.NEW) {
            thread = newThread();
            threadRef = new SoftReference<Thread>(thread);
        }
        thread.start();
    }

    public static void cancelTimer() {
        if (timer != null) {
            timerActive = false;
            // clean current timer
            timer.cancel();
            timer = null;
        }
        // Logged even when there was no timer to cancel.
        Logger2.log("-- clean timer --");
    }

    public static void launchEyestrainActivity() {
        BaseActivity current = ActivityStack.getInstance().getCurrent();
        if (current != null) {
            Intent i = new Intent(current, EyestrainActivity.class);
            current.startActivity(i);
        }
    }
    
    public static boolean isSuppressed() {
        return suppressed;
    }

    public static void setSuppressed(boolean suppress) {
        suppressed = suppress;
    }
    
    public static boolean isInReadingView() {
        // reading activity
        BaseActivity current = ActivityStack.getInstance().getCurrent();
        if (current == null) {
            return false;
        }
        
        ActivityType go = current.getActivityType();
        // A null type is never a reading view, and ro_chapter counts only when the activity is not
        // a TROChapterActivity.
        return  (go == null)
                ? false
                : (go == ActivityType.text_view
                        || go == ActivityType.ndz_chapter
                        || go == ActivityType.text_chapter
                        || (go == ActivityType.ro_chapter && !(current instanceof TROChapterActivity))
                        || go == ActivityType.magazine
                        || go == ActivityType.magazine_online
                        || go == ActivityType.ndbtype1
                        || go == ActivityType.ndbtype1_online
                        || go == ActivityType.html_viewer
                        || go == ActivityType.comic
                        || go == ActivityType.cartoon_online
                        || go == ActivityType.view_image
                        || go == ActivityType.vip_image
                        || go == ActivityType.vip_book_chapter
                        || go == ActivityType.chm_index2
                        || go == ActivityType.chm_viewer2
                        || go == ActivityType.epub_info
                        || go == ActivityType.umd_cartoon_browser
                        || go == ActivityType.image_browser
                        || go == ActivityType.pdf_viewer
                        || go == ActivityType.pdf_info);
    }
    
    /**
     * Level must be 0 to 5, or the call throws ArrayIndexOutOfBoundsException; level 0 returns -1,
     * meaning off.
     */
    public static long getInterval(int level) {
        return reminderIntervals[level];
    }
}
