package com.qihoo.livecloud.plugin.base.network;

/**
 * Receives a request's parsed result, or its error.
 */
public interface HttpListener<T> {
    void onResponse(T result);

    void onFailure(HttpError error);
}
