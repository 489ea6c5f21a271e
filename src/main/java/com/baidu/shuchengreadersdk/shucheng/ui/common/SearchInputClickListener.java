/*
 * Gives the search input focus when it is tapped, since the screen starts with focus on the search
 * button.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class SearchInputClickListener implements View.OnClickListener {
    final CommWebViewActivity activity;

    SearchInputClickListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchInput.requestFocus();
    }
}
