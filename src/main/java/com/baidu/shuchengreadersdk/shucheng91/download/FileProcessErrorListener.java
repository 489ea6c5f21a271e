/*
 * Handles transfer errors for file downloads. A nonzero code goes to the callback with its
 * exception, is sent as a Reporter event named from the URL and code, and is logged together with
 * the exception.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

import app.report.Reporter;

import java.util.HashMap;

class FileProcessErrorListener implements MessageHandler.OnProcessErrorListener {

    final HttpDownloader owner;
    final DownloadCallback callback;
    final String url;

    FileProcessErrorListener(HttpDownloader owner, DownloadCallback callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onProcessError(int sessionId, int errorCode, Exception e) {
        if (errorCode != 0) {
            if (callback != null) {
                callback.onError(errorCode, e);
            }
            Reporter.onEvent(owner.context, "HttpFail_OnProcessError_" + this.url + "_" + errorCode);
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("func", "onProcessError");
            maps.put("url", this.url);
            maps.put("code", errorCode + "");

            Logger2.logErrorWithError("HttpFail", "sessionId = " + sessionId
                    + ", errorCode = " + errorCode, e);
        }

        // Even errorCode 0 reaches here, so every call finishes the request on the downloader and
        // then releases the session through SessionTracker.
        owner.onRequestFinished();

        SessionTracker.release(sessionId);
    }

}//Class End.
