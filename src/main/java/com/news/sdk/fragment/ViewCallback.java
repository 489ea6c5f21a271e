/*
 * Single-method callback; ToutiaoPresenterImpl implements it by refreshing its view.
 */
package com.news.sdk.fragment;

public interface ViewCallback {

    void onCallback();
}
