package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

/** HTTP status listener of one request: the context and url it was made for. */
abstract class BaseHttpStatusListener implements MessageHandler.OnHTTPStatusListener {

    final Context context;
    final String requestUrl;

    BaseHttpStatusListener(Context context, String url) {
        this.context = context;
        this.requestUrl = url;
    }
}
