/*
 * Cancels and clears the shared toast, so the next display builds a new one.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

final class ToastHideTask implements Runnable {
    @Override
    public void run() {
        if (ToastUtil.toast != null) {
            ToastUtil.toast.cancel();
            ToastUtil.toast = null;
        }
    }
}
