/*
 * Turns HTTP error replies into download errors: any status whose hundreds digit is 4 or 5 goes to
 * onDownloadError with error code 5.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnHTTPStatusListener;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 获取HTTP回复的状态码的回调接口。
 */
class HttpStatusListener implements OnHTTPStatusListener {

    final DownloadManagerService service;

    HttpStatusListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onHTTPStatus(int sessionID, int httpStatusCode) {
        Logger.error("sessionId" + sessionID + ", httpStatus=" + httpStatusCode);

        // Integer division: 404 / 100 = 4 and 503 / 100 = 5 pass, while 302 / 100 = 3 is ignored;
        // the task looked up is passed even when null.
        if (httpStatusCode / 100 == 4 || httpStatusCode / 100 == 5) { //只处理4xx或5xx返回
            DownloadData data = DownloadManagerService.tasksById.get(sessionID);
            service.onDownloadError(data, 5, sessionID);
        }
    }


}
