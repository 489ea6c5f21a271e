/*
 * Opens network settings through NetworkSettingsOpener using the clicked view's context;
 * RecommendLoadCallback attaches it to the tip shown when recommendations fail to load.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.network.NetworkSettingsOpener;

class NetworkSettingsClickListener implements View.OnClickListener {
    final RecommendLoadCallback outer;

    NetworkSettingsClickListener(RecommendLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NetworkSettingsOpener.open(v.getContext());
    }
}
