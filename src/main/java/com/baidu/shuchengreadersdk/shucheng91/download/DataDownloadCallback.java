/*
 * Adapts the asynchronous data download to the blocking downloadData call by writing into objects
 * that caller owns: the fetched bytes go into its BufferData and the outcome into its
 * ResultMessage, while progress is relayed to an optional listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class DataDownloadCallback extends DownloadCallback<BufferData> {
    final DownloadFetcher owner;
    final ProgressListener progressListener;
    final BufferData data;
    final ResultMessage result;

    DataDownloadCallback(DownloadFetcher owner, ProgressListener progressListener, BufferData data, ResultMessage result) {
        this.owner = owner;
        this.progressListener = progressListener;
        this.data = data;
        this.result = result;
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    public void onComplete(BufferData bufferData, String defaultUrl) {
        // Only the byte buffer reference is carried over; downloadData reads it from data after
        // waitForResult returns.
        data.setByteBuffer(bufferData.getByteBuffer());
        result.setResultCode(0);
    }

    @Override
    public void onError(int errorCode, Exception e) {
        result.setResultCode(-9);
    }
}
