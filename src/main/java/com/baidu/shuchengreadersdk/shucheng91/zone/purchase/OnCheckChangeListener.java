/*
 * Callback receiving a View and its new checked state.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

public interface OnCheckChangeListener {
    void onCheckChanged(View view, boolean checked);
}
