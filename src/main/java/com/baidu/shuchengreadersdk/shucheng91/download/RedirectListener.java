/*
 * Replaces the source of the session's task with a redirect target, so DownloadFinishTask later
 * builds the file path from the redirected address.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnReDirectListener;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 获取HTTP的重定向信息的回调接口。
 */
class RedirectListener implements OnReDirectListener {

    final DownloadManagerService service;

    RedirectListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onReDirectListener(int sessionID, String url) {
        Logger.debug(url);
        DownloadData data = DownloadManagerService.tasksById.get(sessionID);
        if (null != data) {
            data.setSource(url);
        }
    }


}
