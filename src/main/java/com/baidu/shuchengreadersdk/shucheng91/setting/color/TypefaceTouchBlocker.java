/*
 * Touch listener that consumes every event by returning true; TypefaceAdapter attaches it to the
 * Wi-Fi row.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.view.MotionEvent;
import android.view.View;

class TypefaceTouchBlocker implements View.OnTouchListener {
    final TypefaceAdapter adapter;

    TypefaceTouchBlocker(TypefaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
