package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.helper;

import android.app.Activity;

import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;

/** Before a download the user asked for: transfers run at full speed again (no pause between reads). */
public final class DownloadSessionHelper {

    private DownloadSessionHelper() {
    }

    public static void reset(Activity activity) {
        CNetHttpTransfer.getInstance().setSleepTime(0L);
    }
}
