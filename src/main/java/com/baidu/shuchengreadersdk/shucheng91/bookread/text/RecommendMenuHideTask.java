/*
 * Runnable posted 400 ms after a recommendation click to hide the exit dialog's menu without
 * animation.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

class RecommendMenuHideTask implements Runnable {
    final RecommendItemClickListener listener;

    RecommendMenuHideTask(RecommendItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        this.listener.dialog.hideMenuWithoutAnimation();
    }
}
