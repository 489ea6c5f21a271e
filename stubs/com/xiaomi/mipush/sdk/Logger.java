// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.Logger (vendor jar, not served): the logger
// the push stand-in writes its registration and switch messages to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface l) {
        logger = l;
        if (l != null) {
            l.setTag(context.getPackageName());
        }
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
