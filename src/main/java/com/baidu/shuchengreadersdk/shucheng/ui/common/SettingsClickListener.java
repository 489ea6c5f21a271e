/*
 * When the network tip on the error view is tapped, it opens the device's network settings using
 * the tapped view's context.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.network.NetworkSettingsOpener;

class SettingsClickListener implements View.OnClickListener {
    final WebPageController controller;

    SettingsClickListener(WebPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NetworkSettingsOpener.open(v.getContext());
    }
}
