/*
 * Hides the soft keyboard whenever the search input loses focus, for instance when a touch moves
 * focus to the search button.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class SearchInputFocusListener implements View.OnFocusChangeListener {
    final CommWebViewActivity activity;

    SearchInputFocusListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.hideKeyboard();
        }
    }
}
