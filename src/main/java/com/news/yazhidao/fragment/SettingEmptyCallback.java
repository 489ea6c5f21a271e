/*
 * Offer wall result callback whose success and failure handlers are both empty, so the result is
 * dropped.
 */
package com.news.yazhidao.fragment;

import com.melrodor.sdk.offerwall.ResultCallback;

class SettingEmptyCallback implements ResultCallback<Void> {
    final SettingFragment fragment;

    SettingEmptyCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data) {
    }

    @Override
    public void onFailure(int errorCode, String errorReason) {
    }
}
