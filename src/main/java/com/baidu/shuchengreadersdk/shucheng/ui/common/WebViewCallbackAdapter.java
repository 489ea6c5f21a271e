/*
 * Turns web view events into changes on screen: the title text, the loading overlay, the end of a
 * pull refresh, and the error view.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.view.webview.OnItemChangeListener;

class WebViewCallbackAdapter implements OnItemChangeListener {
    final WebPageController controller;

    WebViewCallbackAdapter(WebPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onTitle(String title) {
        if (this.controller.titleView != null) {
            this.controller.titleView.setText(title);
        }
    }

    @Override
    public void onProgress(int percent) {
        // Shows the overlay on the first progress callback of a load, unless a pull refresh is
        // running, since its header already stands for loading. Clearing loadingVisible makes
        // later callbacks skip this step.
        if ((this.controller.refreshGroup == null || !this.controller.refreshGroup.isHeaderRefreshing()) && this.controller.loadingVisible && this.controller.loadingView != null) {
            this.controller.loadingView.setVisibility(View.VISIBLE);
            this.controller.loadingVisible = false;
        }

        // At 100 percent the load counts as finished: a running pull refresh is ended, otherwise
        // the overlay is hidden and loadingVisible is reset. For example, a callback at 30 shows
        // the overlay and a later one at 100 hides it.
        if (percent == 100) {
            if (this.controller.refreshGroup != null && this.controller.refreshGroup.isHeaderRefreshing()) {
                this.controller.refreshGroup.finishHeaderRefresh();
            } else if (this.controller.loadingView != null) {
                this.controller.loadingView.setVisibility(View.GONE);
                this.controller.loadingVisible = true;
            }
        }
    }

    /**
     * The error view is shown here and hidden only by onRecovered, and a null error view is
     * ignored.
     */
    @Override
    public void onError() {
        if (this.controller.errorView != null) {
            this.controller.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecovered() {
        if (this.controller.errorView != null) {
            this.controller.errorView.setVisibility(View.GONE);
        }
    }
}
