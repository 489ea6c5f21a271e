/*
 * Sorts HTTP status codes for a data download: 2xx reaches onHttpSuccess, 4xx and 5xx reach
 * onError with code -9, and anything else is only logged.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.nd.android.pandareaderlib.util.Logger2;

class DataHttpStatusListener extends BaseHttpStatusListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;

    DataHttpStatusListener(DownloadFetcher owner, Context context, String urlString, DownloadCallback callback) {
        super(context, urlString);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onHTTPStatus(int sessionId, int httpStatus) {
        // Integer division picks the class, so 404 / 100 = 4 and 503 / 100 = 5; a 2xx with a null
        // callback falls through to the log branch, as does 302.
        if (httpStatus >= 200 && httpStatus < 300 && callback != null) {
            callback.onHttpSuccess(httpStatus);
        } else if (httpStatus / 100 == 4 || httpStatus / 100 == 5) {
            if (callback != null) {
                callback.onError(-9, null);
            }
        } else {
            Logger2.error(new StringBuilder().append("sessionId = ").append(sessionId).append(", httpStatus = ").append(httpStatus).toString());
        }
    }
}
