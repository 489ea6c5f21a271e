/*
 * Tracks one queued OfferWallRequest with its callback, retry count, raw response and converted
 * result.
 */
package com.melrodor.sdk.other;

/**
 * 待发送的请求
 */
class PendingRequest<T> {
    String id;

    /**
     * 重试次数
     */
    int retryCount;

    /**
     * OfferWall请求
     */
    OfferWallRequest request;

    /**
     * 请求回调
     */
    ResponseCallback<T> callback;

    /**
     * 请求返回结果
     */
    Response2 response;

    /**
     * 返回后的转换结果
     */
    T result;

    Object tag;

    PendingRequest(OfferWallRequest request, ResponseCallback<T> callback) {
        // The id comes from the request's hashCode, so two requests with equal hashes get the same
        // id.
        this.id = String.valueOf(request.hashCode());
        this.retryCount = 0;
        this.request = request;
        this.callback = callback;
    }
}
