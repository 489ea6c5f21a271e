/*
 * Listens to the web dialog's pull-to-refresh header, and only the start of a refresh does
 * anything.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;

class RefreshCallback implements RefreshGroup.HeaderRefreshListener {
    final WebPageController controller;

    RefreshCallback(WebPageController controller) {
        this.controller = controller;
    }

    @Override
    public void addHeaderView() {
    }

    @Override
    public void pullHeader(int triggerCount) {
    }

    /**
     * Hides the loading overlay and sets loadingVisible so the overlay can be shown again on a
     * later load, then reloads the page. With no web view, the header is finished at once so it
     * does not keep spinning.
     */
    @Override
    public void onRefreshStart() {
        if (this.controller.webView != null) {
            if (this.controller.loadingView != null) {
                this.controller.loadingView.setVisibility(View.GONE);
                this.controller.loadingVisible = true;
            }

            this.controller.webView.reload();
        } else if (this.controller.refreshGroup != null) {
            this.controller.refreshGroup.finishHeaderRefresh();
        }
    }
}
