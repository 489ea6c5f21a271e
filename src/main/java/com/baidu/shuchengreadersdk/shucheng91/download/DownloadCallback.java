package com.baidu.shuchengreadersdk.shucheng91.download;

/**
 * Events of one asynchronous download. onComplete and onError pass on to onSuccess and
 * onFailure, so a callback may override either pair.
 */
public abstract class DownloadCallback<T> {

    public void onConnected(int sessionId) {
    }

    public void onHttpOk(int httpStatus) {
    }

    public void onHttpSuccess(int httpStatus) {
    }

    public void onProgress(int progress) {
    }

    public void onComplete(T result, String url) {
        onSuccess(result, url);
    }

    public void onError(int errorCode, Exception e) {
        onFailure(errorCode, e);
    }

    public void onSuccess(T result, String url) {
    }

    public void onFailure(int errorCode, Exception e) {
    }
}
