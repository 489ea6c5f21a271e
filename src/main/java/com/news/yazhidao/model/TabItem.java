package com.news.yazhidao.model;

import com.flyco.tablayout.a.a_2;

/**
 * One bottom tab entry: a() returns the title, b() the selected icon and c() the unselected icon.
 */
public class TabItem implements a_2 {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}
