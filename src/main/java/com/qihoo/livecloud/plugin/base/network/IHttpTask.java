package com.qihoo.livecloud.plugin.base.network;

/**
 * A request in flight that can be cancelled.
 */
public interface IHttpTask {
    void cancel();

    boolean isCanceled();
}
