package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionHandler;

class ErrorPageNdActionListener implements NdActionHandler.NdActionListener {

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
