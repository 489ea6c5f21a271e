/*
 * Bridges the error page's action handler to its retry listener: when an action finishes, the
 * page's retry callback runs, while results and cancellations are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionListener;

class ErrorPageNdActionListener implements NdActionListener {

    final ErrorPageView errorPage;

    ErrorPageNdActionListener(ErrorPageView errorPage) {
        this.errorPage = errorPage;
    }

    @Override
    public void onResult(Object obj) {
    }

    @Override
    public void onFinish() {
        this.errorPage.retryListener.onRetry();
    }

    @Override
    public void onCancel() {
    }
}
