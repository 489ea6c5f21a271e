/*
 * Handles a click on one tab view and moves the TabGroup to that tab. It reads and writes the
 * group's package-private fields directly, including the current and selected indexes and the last
 * click time. A click on a new tab sets selectedIndex, refreshes the tab views, then either moves
 * the indicator or sets currentIndex at once. A click on the current tab goes to the click-again
 * listener. When notifyListener is false, state changes but no callback runs.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabGroup group;
    private boolean notifyListener;

    public TabClickListener(TabGroup group, boolean notifyListener) {
        this.group = group;
        this.notifyListener = notifyListener;
    }

    public void onClick(View target) {
        // Clicks are ignored while clicks are disabled or the group is locked.
        if (group.clickEnabled && !group.locked) {
            long now = System.currentTimeMillis();
            // With an indicator, a click within 1200 ms of the last counted one is dropped.
            // Without an indicator there is no limit.
            if (now - group.lastClickTime > 1200L || !group.hasThumb()) {
                int index = group.resolveIndex(target.getId());
                // currentIndex starts at -1, so the first click on any tab, even tab 0, counts as
                // a change.
                if (index != group.currentIndex) {
                    if (!group.isTabDisabled(index)) {
                        group.selectedIndex = index;
                        if (group.tabChangeListener != null && notifyListener) {
                            group.tabChangeListener.onTabSelected(group.selectedIndex);
                        }

                        group.refreshTabStates();
                        // Here the method returns early, so the onTabChanged call and the
                        // lastClickTime update below are skipped, and currentIndex is set inside
                        // moveIndicator.
                        if (group.hasThumb()) {
                            group.moveIndicator(group.selectedIndex, group.getVisibility() == View.VISIBLE);
                            return;
                        }

                        group.currentIndex = index;
                    } else if (group.isHtc802()) {
                        group.restoreIndicator();
                    }

                    if (group.tabChangeListener != null && notifyListener && !group.isTabDisabled(index)) {
                        group.tabChangeListener.onTabChanged(group, index);
                    }
                } else if (!group.locked && group.clickAgainListener != null && notifyListener) {
                    group.clickAgainListener.onClickAgain(group, group.selectedIndex);
                    group.refreshTabStates();
                }

                group.lastClickTime = now;
            }
        }

    }
}
