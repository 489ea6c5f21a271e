/*
 * Registers itself with its ToutiaoView on construction and turns each onCallback into a view
 * refresh; the other hooks are empty, and the page type is always 0.
 */
package com.news.sdk.fragment;

import android.support.v4.app.FragmentActivity;

public class ToutiaoPresenterImpl implements ToutiaoPresenter {

    private static final int NO_ID = -1;
    private ToutiaoView view;
    private FragmentActivity activity;
    public static final int REQUEST_CODE = 100;

    public ToutiaoPresenterImpl(ToutiaoView view, ToutiaoFragment fragment) {
        this.view = view;
        // The activity is captured once here, so the fragment must already be attached when the
        // presenter is built, or the field stays null.
        activity = fragment.getActivity();
        this.view.setPresenter(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCallback() {
        requestRefresh();
    }

    public void requestRefresh() {
        view.refresh();
    }


    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }
}
