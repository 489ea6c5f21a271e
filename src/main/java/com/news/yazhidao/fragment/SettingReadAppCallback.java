/*
 * Offer wall callback that shows a short failure toast on the fragment's activity and does nothing
 * on success.
 */
package com.news.yazhidao.fragment;

import android.widget.Toast;

import com.melrodor.sdk.offerwall.ResultCallback;

class SettingReadAppCallback implements ResultCallback<Void> {
    final SettingFragment fragment;

    SettingReadAppCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data) {
    }

    @Override
    public void onFailure(int errorCode, String errorReason) {
        Toast.makeText(fragment.getActivity(), "读取应用失败，请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
