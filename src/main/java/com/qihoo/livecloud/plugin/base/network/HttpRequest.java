/*
 * Holds what the network layer needs to send one request and routes its outcome. Subclasses turn a
 * Response into T for the listener, while failures go straight to it.
 */
package com.qihoo.livecloud.plugin.base.network;

import okhttp3.Response;

/**
 * One HTTP request: method (0 GET, 1 POST), URL and the listener its subclass answers.
 */
public abstract class HttpRequest<T> {

    protected final int mMethod;
    protected final String mUrl;
    protected HttpListener<T> mListener;

    public HttpRequest(int method, String url, HttpListener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getMethod() {
        return mMethod;
    }

    public abstract void onResponse(Response response);

    /**
     * With no listener set, a failure is dropped instead of throwing.
     */
    public void onFailure(HttpError error) {
        if (mListener != null) {
            mListener.onFailure(error);
        }
    }
}
