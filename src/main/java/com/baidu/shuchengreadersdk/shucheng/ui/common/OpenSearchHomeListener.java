/*
 * Click handler for the plain title bar's search button; it starts a new CommWebViewActivity on
 * the search home page.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class OpenSearchHomeListener implements View.OnClickListener {
    final CommWebViewActivity activity;

    OpenSearchHomeListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommWebViewActivity.openSearchHome(this.activity);
    }
}
