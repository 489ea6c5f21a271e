/*
 * Sends the push library's log output to Android's debug log under the MI_PUSH tag; tag changes
 * the library asks for are ignored.
 */
package com.news.yazhidao;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiPushLogger implements LoggerInterface {
    final NewsApplication outer;
    public MiPushLogger(NewsApplication application) {
        outer = application;
    }

    @Override
    public void log(String content, Throwable t) {
        Log.d("MI_PUSH", content, t);
    }

    @Override
    public void setTag(String tag) {
    }

    @Override
    public void log(String content) {
        Log.d("MI_PUSH", content);
    }
};
