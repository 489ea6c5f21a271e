package com.news.sdk.view;

/**
 * A view driven by a presenter.
 */
public interface PresenterView<P> {
    void setPresenter(P presenter);
}
