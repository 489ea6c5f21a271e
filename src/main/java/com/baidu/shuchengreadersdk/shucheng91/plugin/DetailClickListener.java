/*
 * Routes clicks on the detail page by view id. Back finishes the activity, the install button or
 * the progress bar calls installPlugin, and the uninstall button calls uninstallPlugin. Other ids
 * are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class DetailClickListener implements View.OnClickListener {
    final PlugInDetailActivity activity;

    DetailClickListener(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            this.activity.finish();
        } else if (i == R.id.pgb_installing || i == R.id.btn_install) {
            this.activity.installPlugin();
        } else if (i == R.id.btn_uninstall) {
            this.activity.uninstallPlugin();
        }
    }
}
