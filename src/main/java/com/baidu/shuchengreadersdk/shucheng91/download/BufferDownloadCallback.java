/*
 * Adapter for blocking in-memory downloads. It forwards connection events to an optional progress
 * listener and writes the outcome into the ResultMessage and BufferData that the waiting caller
 * reads.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class BufferDownloadCallback extends DownloadCallback <BufferData>{

    final HttpDownloader owner;
    final ProgressListener callback;
    final BufferData buffData;
    final ResultMessage result;

    BufferDownloadCallback(HttpDownloader owner, ProgressListener callback, BufferData buffData, ResultMessage result) {
        this.owner = owner;
        this.callback = callback;
        this.buffData = buffData;
        this.result = result;
    }

    @Override
    public void onConnected(int p) {
        super.onConnected(p);
        if (callback != null) {
            callback.onConnected(p);
        }
    }

    @Override
    public void onComplete(BufferData t, String defaultUrl) {
        // The transfer fills its own BufferData, so its bytes are copied into the caller's buffer
        // here; result code 0 marks success.
        buffData.setByteBuffer(t.getByteBuffer());
        result.setResultCode(0);
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // Every failure maps to -9, whatever errorCode was.
        result.setResultCode(-9);
    }
}//Class End.
