package com.melrodor.sdk.offerwall;

/**
 * Answer of an offerwall call: onSuccess with its result, or onFailure with an error code and text.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorReason);
}
