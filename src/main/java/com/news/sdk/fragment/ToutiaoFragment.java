/*
 * Uses a NewsMainView as its whole content. The view is built in onCreate with its search bar
 * shown, returned from onCreateView, given activity results, refreshed for font-size changes
 * through reload and released in onDestroy.
 */
package com.news.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.sdk.view.NewsMainView;

public class ToutiaoFragment extends BaseFragment {

    public static final int REQUEST_CODE = 210;
    private NewsMainView searchView;

    public static ToutiaoFragment newInstance() {
        return new ToutiaoFragment();
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so every call to onCreateView returns this
        // same view instance.
        searchView = new NewsMainView(getActivity()).setFragment(this);
        searchView.setSearchViewShow(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return searchView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchView != null) {
            searchView.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // searchView is used without a null check here; it is set once onCreate has run.
        searchView.onActivityResult(requestCode, resultCode, data);
    }

    public void reload() {
        if (searchView != null) {
            searchView.refreshOnFontSizeChange();
        }
    }
}
