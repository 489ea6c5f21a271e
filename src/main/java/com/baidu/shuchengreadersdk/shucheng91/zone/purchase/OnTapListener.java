/*
 * Tap callback with a View; BackKeyListener passes null for it.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

public interface OnTapListener {
    void onTap(View view);
}
