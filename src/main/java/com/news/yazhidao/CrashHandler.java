/*
 * Process-wide handler for uncaught exceptions: it logs the failure, lets the analytics library
 * record the shutdown, and kills the process. register makes it the default handler for every
 * thread.
 */
package com.news.yazhidao;

import com.news.sdk.util.Logger2;
import com.umeng.analytics.MobclickAgent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler"; //$NON-NLS-1$
    
    /** instance */
    private static CrashHandler instance;
    
    /**
     * Creates the single instance on first use; synchronized so two threads cannot create two
     * instances.
     */
    synchronized public static CrashHandler getInstance() {
        if (null == instance) {
            instance = new CrashHandler();
        }
        return instance;
    }
    
    public void register() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger2.debug(TAG, "uncaughtException--thread = " + thread + "; ex = " + ex);
        killApp();
    }
    
    private void killApp() {
        // Reads NewsApplication.getInstance, which NewsApplication sets before it registers this
        // handler.
        MobclickAgent.onKillProcess(NewsApplication.getInstance());
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
