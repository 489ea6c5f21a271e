/*
 * Swallows every touch delivered to the dialog's main container, because onTouch returns true for
 * each event and so marks it consumed.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费主容器上的全部触摸事件
 */
class OuterTouchListener implements View.OnTouchListener {
    final PopWebViewDialog dialog;

    OuterTouchListener(PopWebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
