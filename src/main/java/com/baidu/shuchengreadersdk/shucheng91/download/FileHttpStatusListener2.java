/*
 * Sorts HTTP status codes for a file download: 2xx reaches onHttpSuccess, 4xx and 5xx reach
 * onError with code -9, and other codes are only logged.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.nd.android.pandareaderlib.util.Logger2;

class FileHttpStatusListener2 extends BaseHttpStatusListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;

    FileHttpStatusListener2(DownloadFetcher downloadFetcher, Context context, String str, DownloadCallback callback) {
        super(context, str);
        this.owner = downloadFetcher;
        this.callback = callback;
    }

    @Override
    public void onHTTPStatus(int sessionId, int httpStatus) {
        // Integer division picks the class: 404 gives 4, 500 gives 5, 304 gives 3 and is logged; a
        // 2xx with a null callback is also logged.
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
