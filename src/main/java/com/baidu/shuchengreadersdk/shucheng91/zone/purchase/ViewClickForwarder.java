/*
 * Click listener that forwards each click to an OnTapListener with the clicked view, and ignores
 * clicks when the listener is null.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

final class ViewClickForwarder implements View.OnClickListener {
    final OnTapListener listener;

    ViewClickForwarder(OnTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTap(v);
        }
    }
}
