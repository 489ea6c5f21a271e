// Stand-in for Netroid's Listener: told of a request's result, then always of its end.
package com.duowan.mobile.netroid;

public abstract class Listener<T> {
    public void onSuccess(T response) {
    }

    public void onError(NetroidError error) {
    }

    public void onFinish() {
    }
}
