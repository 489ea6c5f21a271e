/*
 * Posted by AbsPopupMenu after the show delay so that dismiss() takes effect again.
 */
package com.baidu.shuchengreadersdk.shucheng91.menu;

class EnableDismissRunnable implements Runnable {
    final AbsPopupMenu menu;

    EnableDismissRunnable(final AbsPopupMenu aMenu) {
        menu = aMenu;
    }

    @Override
    public void run() {
        menu.dismissEnabled = true;
    }
}
