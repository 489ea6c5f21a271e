/*
 * Reacts to the network engine's connection result for a download session. The session id is
 * looked up in the service's shared tasksById map, and unknown ids are ignored. A status of 0 sets
 * offset 0, stores the task's getSize() through DownloadCancelHelper and tells the registered
 * callback onResume. Any other status sets offset 1, stores an empty size and shows a
 * connection-failure toast.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnBuildConnectListener;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 连接建立结果回调。
 */
class BuildConnectListener implements OnBuildConnectListener {

    final DownloadManagerService service;

    BuildConnectListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onBuildConnect(int sessionID, int status) {
        Logger.debug("sessionId=" + sessionID + ",connectStatus=" + status);
        DownloadData data = DownloadManagerService.tasksById.get(sessionID);
        if (data != null) {
            if (status == 0) {
                data.setOffset(0);
                // The size is stored as text, so it is concatenated onto an empty string.
                DownloadCancelHelper.updateStatus(ApplicationInit.appContext, data.getOffset(), data.getAuthor(), "" + data.getSize());

                if (null != service.listener) {
                    // Callback errors are caught and logged so they do not propagate back into the
                    // network engine.
                    try {
                        service.listener.onResume(data.getOffset(), data.getAuthor());
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            } else {
                data.setOffset(1);
                DownloadCancelHelper.updateStatus(ApplicationInit.appContext, data.getOffset(), data.getAuthor(), "");
                ToastUtil.showShort(service.getText(R.string.sc_common_message_netConnectFail));
            }
        }

    }


}
