/*
 * Presenter contract for ToutiaoView that adds page type, host activity and show, hide and load
 * hooks to ViewCallback.
 */
package com.news.sdk.fragment;

import android.support.v4.app.FragmentActivity;

public interface ToutiaoPresenter extends ViewCallback {
    int getPageType();

    FragmentActivity getActivity();

    void onShow();

    void onHide();

    void onLoadStart();

    void onLoadEnd();

}
