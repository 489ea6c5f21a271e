/*
 * Called from AbsPopupMenu.finishDismiss, receiving the menu that was dismissed.
 */
package com.baidu.shuchengreadersdk.shucheng91.menu;

public interface PopupDismissListener {
    void onDismiss(PopupMenuMarker menu);
}
