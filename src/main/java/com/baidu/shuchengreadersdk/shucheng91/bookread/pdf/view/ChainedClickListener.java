/*
 * Dialog button handler that always dismisses the dialog first. It then either passes the click on
 * to a wrapped listener or, when none was given, finishes the context if it is an
 * OpenFileActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;

final class ChainedClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final Context context;

    ChainedClickListener(DialogInterface.OnClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The wrapped listener gets the same dialog and button index. It runs after dismissal, so
        // it sees a dialog that is already dismissed.
        if (listener != null) {
            listener.onClick(dialog, which);
        } else {
            if (context != null && context instanceof OpenFileActivity) {
                ((OpenFileActivity) context).finish();
            }
        }
    }

}
