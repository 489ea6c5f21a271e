/*
 * No-op callbacks; callers subclass this class and override only the events they need.
 */
package com.news.sdk.dialog;

import android.view.View;

public class ClickCallback {

    public void onClick(View v) {

    }

    public void onToggle(View v, boolean isChecked) {

    }

    public void onSelected(int selectedIndex) {

    }

}
