/*
 * Posted by AbsPopupMenu to run finishDismiss after the hide delay, detaching the popup's view.
 */
package com.baidu.shuchengreadersdk.shucheng91.menu;

class PopupDismissRunnable implements Runnable {
    final AbsPopupMenu menu;

    PopupDismissRunnable(final AbsPopupMenu aMenu) {
        menu = aMenu;
    }

    @Override
    public void run() {
        menu.finishDismiss();
    }
}
