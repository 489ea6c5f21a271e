/*
 * Ends a file download when the transfer finishes. Code 0 reports completion code 0 with the
 * accumulated redirect text. Any other code reports the error and sends a Reporter event built
 * from the URL and code.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

import app.report.Reporter;

import java.util.HashMap;

class FileProcessCompleteListener implements MessageHandler.OnProcessCompleteListener {

    final HttpDownloader owner;
    final DownloadCallback callback;
    final StringBuilder defaultUrl;
    final String url;

    FileProcessCompleteListener(HttpDownloader owner, DownloadCallback callback, StringBuilder defaultUrl, String url) {
        this.owner = owner;
        this.callback = callback;
        this.defaultUrl = defaultUrl;
        this.url = url;
    }

    @Override
    public void onProcessComplete(int sessionId, int errorCode) {
        // With a null callback neither the completion nor the failure event is emitted, but the
        // request is still finished below.
        if (callback != null) {
            if (errorCode == 0) {
                callback.onComplete(Integer.valueOf(0), defaultUrl.toString());
            } else {
                callback.onError(errorCode, null);
                Reporter.onEvent(owner.context, "HttpFail_OnProcessComplete_" + this.url + "_" + errorCode);
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("func", "onProcessComplete");
                maps.put("url", this.url);
                maps.put("code", errorCode + "");
            }
        }

        // Runs after the callback step, then SessionTracker releases the session id.
        owner.onRequestFinished();

        SessionTracker.release(sessionId);
    }

}//Class End.
