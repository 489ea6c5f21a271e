package com.melrodor.sdk.other;

/**
 * Handles one request to the offerwall server: fills the request's body and receives the answer,
 * parsed as T, or the error.
 */
public abstract class ResponseCallback<T> {

    public void prepareRequest(OfferWallRequest request) {
        request.refreshDeviceId();
    }

    public abstract void onRequestDone(T result, Response2 response, Object tag);

    public void onRequestError(T result, Response2 response, ErrorCode errorCode) {
        ErrorLogger.log(getClass().getSimpleName(), null, new Object[]{errorCode});
    }
}
