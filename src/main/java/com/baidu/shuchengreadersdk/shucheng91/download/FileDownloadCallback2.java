/*
 * Bridges an async file download to the blocking downloadFile by setting its shared ResultMessage:
 * the completion code and default URL on success, -9 on error; progress also goes to an optional
 * listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class FileDownloadCallback2 extends DownloadCallback<Integer> {
    final DownloadFetcher owner;
    final ProgressListener progressListener;
    final ResultMessage result;

    FileDownloadCallback2(DownloadFetcher downloadFetcher, ProgressListener progressListener, ResultMessage resultMessage) {
        owner = downloadFetcher;
        this.progressListener = progressListener;
        result = resultMessage;
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    public void onComplete(Integer sessionId, String defaultUrl) {
        // FileProcessCompleteListener2 always passes 0 here, so a success leaves code 0, moving
        // result off its initial -90.
        result.setResultCode(sessionId);
        result.setDefaultUrl(defaultUrl);
    }

    @Override
    public void onError(int errorCode, Exception e) {
        result.setResultCode(-9);
    }
}
