/*
 * Retry-button handler: each tap reloads the current page in the controller's web view.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final WebPageController controller;

    RetryClickListener(WebPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        this.controller.webView.reload();
    }
}
