/*
 * Adapter for blocking file downloads. Connection events go to an optional progress listener, and
 * the outcome is written into the ResultMessage that the waiting caller returns.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class FileDownloadCallback extends DownloadCallback <Integer>{

    final HttpDownloader owner;
    final ProgressListener callback;
    final ResultMessage result;

    FileDownloadCallback(HttpDownloader owner, ProgressListener callback, ResultMessage result) {
        this.owner = owner;
        this.callback = callback;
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
    public void onComplete(Integer t, String defaultUrl) {
        // t is the completion code, which FileProcessCompleteListener passes as 0, and defaultUrl
        // is the accumulated redirect text, empty when there was no redirect.
        result.setResultCode(t);
        result.setDefaultUrl(defaultUrl);
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // Any failure becomes -9.
        result.setResultCode(-9);
    }

}//Class End.
