// Stand-in for Netroid's Request: a method, a URL, a listener and how to read the body.
package com.duowan.mobile.netroid;

public abstract class Request<T> {
    public static final int GET = 0;
    public static final int POST = 1;

    private final int method;
    private final String url;
    private final Listener<T> listener;

    protected Request(int method, String url, Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Listener<T> getListener() {
        return listener;
    }

    protected abstract T parseResponse(byte[] body, String charset) throws Exception;
}
