package com.news.sdk.view;

/**
 * Told which view of a floating icon was tapped, by its id.
 */
public interface OnIconClickListener {
    void onIconClick(int id);
}
