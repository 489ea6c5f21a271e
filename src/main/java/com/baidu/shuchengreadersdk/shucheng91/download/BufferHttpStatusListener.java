/*
 * Sorts HTTP status codes for in-memory requests: 2xx goes to onHttpOk, 4xx and 5xx become error
 * -9, and anything else is only logged.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.nd.android.pandareaderlib.util.Logger2;

import java.net.HttpURLConnection;

class BufferHttpStatusListener extends BaseHttpStatusListener {

    final HttpDownloader owner;
    final DownloadCallback callback;

    BufferHttpStatusListener(HttpDownloader owner, Context context, String url, DownloadCallback callback) {
        super(context, url);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onHTTPStatus(int sessionId, int httpStatus) {
        if (httpStatus >= HttpURLConnection.HTTP_OK
                && httpStatus < HttpURLConnection.HTTP_MULT_CHOICE && callback != null) {
            callback.onHttpOk(httpStatus);
        } else if (httpStatus / 100 == 4 || httpStatus / 100 == 5) {
            if (callback != null) {
                callback.onError(-9, null);
            }
        } else {
            Logger2.debug("sessionId = " + sessionId + ", httpStatus = "
                    + httpStatus);
        }
    }

}//Class End.
