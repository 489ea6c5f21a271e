/*
 * Wraps one OkHttp Call and forwards its asynchronous result to an attached HttpRequest, wrapping
 * I/O failures in an HttpError of the unknown type.
 */
package com.qihoo.livecloud.plugin.base.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpTask implements IHttpTask, Callback {

    protected Call mCall;
    protected HttpRequest mRequest;

    public HttpTask() {
    }

    public boolean enqueue(Call call) {
        boolean result = false;
        // Accepts only the first non-null call; mCall is never reset, so later calls return false
        // and are not enqueued.
        if (call != null && mCall == null) {
            mCall = call;
            mCall.enqueue(this);
            result = true;
        }
        return result;
    }

    public void setRequest(HttpRequest request) {
        mRequest = request;
    }

    public HttpRequest getRequest() {
        return mRequest;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Without a request set, failures and responses are dropped.
        if (mRequest != null) {
            mRequest.onFailure(new HttpError(e));
        }

    }

    @Override
    public void onResponse(Call call, Response response) {
        if (mRequest != null) {
            mRequest.onResponse(response);
        }

    }

    @Override
    public void cancel() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }

    }

    @Override
    public boolean isCanceled() {
        // False before any call has been enqueued.
        return mCall != null && mCall.isCanceled();
    }

}
