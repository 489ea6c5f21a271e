/*
 * Static forwarder to ActivityUtil.release, kept so callers can use either class name.
 */
package com.nd.android.pandareaderlib.util;

import android.app.Activity;

public final class ActivityCleaner {

    private ActivityCleaner() {
    }

    /** See {@link ActivityUtil#release(Activity)}. */
    public static void release(Activity activity) {
        ActivityUtil.release(activity);
    }
}
