/*
 * Partner SDK result callback that only logs: success and failure each write one verbose line and
 * change no state.
 */
package com.news.yazhidao.fragment;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.news.sdk.util.Logger2;

class BralefenResultCallback implements PartnerResultCallback {
    final ZhiboFragment fragment;

    BralefenResultCallback(ZhiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object model) {
        // The cast expects the SDK to pass a Boolean or null; any other type throws
        // ClassCastException here.
        logSuccess((Boolean) model);
    }

    public void logSuccess(Boolean model) {
        Logger2.verbose("ZhiboFragment", "onSuccess-------获取花椒账号成功");
    }

    @Override
    public void onFailure(int errorCode, String desc) {
        Logger2.verbose("ZhiboFragment", "onFailure-----获取花椒账号失败" + errorCode + "s = " + desc);
    }
}
