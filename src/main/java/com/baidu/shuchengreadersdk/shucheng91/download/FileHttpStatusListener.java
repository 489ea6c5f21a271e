/*
 * Sorts HTTP status codes for file downloads. Every status is logged, and 2xx goes to onHttpOk. A
 * 4xx or 5xx becomes error -9 plus a Reporter event, while 1xx, 3xx and other values cause nothing
 * further.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

import app.report.Reporter;

import java.net.HttpURLConnection;
import java.util.HashMap;

class FileHttpStatusListener extends BaseHttpStatusListener {

    final HttpDownloader owner;
    final DownloadCallback callback;
    final String url;

    /**
     * url goes to the base class and url_ is kept for event names; HttpDownloader passes the same
     * URL for both.
     */
    FileHttpStatusListener(HttpDownloader owner, Context context, String url, DownloadCallback callback, String url_) {
        super(context, url);
        this.owner = owner;
        this.callback = callback;
        this.url = url_;
    }

    @Override
    public void onHTTPStatus(int sessionId, int httpStatus) {
        Logger2.logInfo("sessionId=" + sessionId + ",httpStatus=" + httpStatus);
        if (httpStatus >= HttpURLConnection.HTTP_OK && httpStatus < HttpURLConnection.HTTP_MULT_CHOICE) {
            if (callback != null) {
                callback.onHttpOk(httpStatus);
            }
            return;
        }

        // Integer division gives the status class, so 503 / 100 is 5 while 304 / 100 is 3. The
        // event is sent even with no callback.
        if (httpStatus / 100 == 4 || httpStatus / 100 == 5) {
            if (callback != null) {
                callback.onError(-9, null);
            }
            Reporter.onEvent(owner.context, "HttpFail_OnHTTPStatus_" + this.url + "_" + httpStatus);
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("func", "onGetHttpStatus");
            maps.put("url", this.url);
            maps.put("code", httpStatus + "");
        }
    }

}//Class End.
