/*
 * Supplies the tab bar library with each entry's title and icon resource ids by returning the
 * values stored at construction. HomeActivity builds one per tab.
 */
package com.news.yazhidao.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab entry: the title, the selected icon and the unselected icon.
 */
public class TabItem implements CustomTabEntity {
    /**
     * Public and non-final, so code can change them after the entries have been handed to the tab
     * bar.
     */
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
