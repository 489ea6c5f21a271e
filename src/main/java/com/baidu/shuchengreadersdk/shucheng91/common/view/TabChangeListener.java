/*
 * Tab callbacks: onTabChanged must be implemented, while onTabSelected is an optional hook.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public abstract class TabChangeListener {
    public abstract void onTabChanged(TabGroup group, int index);

    /**
     * Called before the tab views refresh, and only by listeners created to notify.
     */
    public void onTabSelected(int index) {
    }
}
