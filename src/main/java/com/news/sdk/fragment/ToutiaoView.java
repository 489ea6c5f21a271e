/*
 * View side of the presenter pair; ToutiaoPresenterImpl calls refresh from onCallback.
 */
package com.news.sdk.fragment;

import com.news.sdk.view.PresenterView;

public interface ToutiaoView extends PresenterView<ToutiaoPresenter> {

    void refresh();
}
