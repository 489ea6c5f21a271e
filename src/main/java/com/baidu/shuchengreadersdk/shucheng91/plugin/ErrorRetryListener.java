/*
 * Callback the error page runs when the user asks to retry.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

public interface ErrorRetryListener {
    /**
     * 重试
     */
    void onRetry();
}
