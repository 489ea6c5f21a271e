/*
 * Creates the single main-thread toast handler when this holder class is first used.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.os.Looper;

class ToastHandlerHolder {
    static final ToastHandler instance = new ToastHandler(Looper.getMainLooper());
}
