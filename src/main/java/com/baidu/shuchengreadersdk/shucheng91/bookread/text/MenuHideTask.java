package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

/**
 * Runnable scheduled after an unfinished-book click to hide the exit dialog's menu without
 * animation.
 */
class MenuHideTask implements Runnable {
    final MenuItemClickListener listener;

    MenuHideTask(MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.dialog.hideMenuWithoutAnimation();
    }
}
