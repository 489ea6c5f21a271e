/*
 * Handles the search button on the search home page. Blank input shows a hint toast and stops.
 * Otherwise the keyboard is hidden, and the text is either treated as a logon code and shown in a
 * dialog, or turned into a search URL with common parameters and loaded in the same web view.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.text.TextUtils;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.view.webview.LogonDialogHelper;

class SearchButtonClickListener implements View.OnClickListener {
    final CommWebViewActivity activity;

    SearchButtonClickListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, three spaces pass the first check but fail the one after trim.
        if (TextUtils.isEmpty(this.activity.searchInput.getText()) || TextUtils.isEmpty(this.activity.searchInput.getText().toString().trim())) {
            ToastUtil.showShortRes(R.string.sc_search_hint_text);
            return;
        }
        // The untrimmed text is used, so surrounding spaces reach the logon check and the search
        // URL.
        String value = this.activity.searchInput.getText().toString();
        AppUtils.hideSoftInputForView(this.activity.webView);
        if (LogonDialogHelper.isLogonCode(value)) {
            LogonDialogHelper.showDialog(this.activity, value);
        } else {
            this.activity.webView.loadUrl(NetParameters.getUrl(NetParameters.getSearchUrl(value)));
        }
    }
}
