/*
 * Dialog key handler that turns a released back key into a tap callback with a null view and
 * consumes that event, while every other key or action is left to the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final OnTapListener listener;

    BackKeyListener(OnTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        // Only the up action of back matches, so the down event still returns false; the key is
        // consumed even when no listener is set.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onTap(null);
            }
            return true;
        }
        return false;
    }
}
