/*
 * Handles the connection step of a file download. Status 0 reports the session id to the callback
 * as connected. Any other status is logged, passed to onError with no exception, and sent as an
 * event through Reporter.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

import app.report.Reporter;

import java.util.HashMap;

class FileBuildConnectListener implements MessageHandler.OnBuildConnectListener {

    final HttpDownloader owner;
    final DownloadCallback callback;
    final String url;

    FileBuildConnectListener(HttpDownloader owner, DownloadCallback callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onBuildConnect(int sessionId, int connectStatus) {
        if (connectStatus == 0) {
            if (callback != null) {
                callback.onConnected(sessionId);
            }
        } else {
            Logger2.logInfo("sessionId = " + sessionId + ", connectStatus = " + connectStatus);
            if (callback != null) {
                callback.onError(connectStatus, null);
            }
            // The event name joins a fixed prefix, the request URL and the status, so status 3 on
            // URL U gives HttpFail_OnBuildConnect_U_3. It is sent even when the callback is null.
            Reporter.onEvent(owner.context, "HttpFail_OnBuildConnect_" + this.url + "_" + connectStatus);
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("func", "onBuildConnect");
            maps.put("url", this.url);
            maps.put("code", connectStatus + "");
        }
    }

}//Class End.
