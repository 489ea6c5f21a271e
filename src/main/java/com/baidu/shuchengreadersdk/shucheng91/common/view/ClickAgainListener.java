/*
 * Callback for a click on the tab that is already current.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public interface ClickAgainListener {
    void onClickAgain(TabGroup tg, int selectedIndex);
}
