/*
 * Single-method callback for cancel events, receiving a View.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

public interface OnCancelListener {
    void onCancel(View view);
}
