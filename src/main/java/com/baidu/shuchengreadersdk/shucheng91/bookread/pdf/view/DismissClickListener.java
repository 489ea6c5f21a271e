/*
 * Dialog button handler that cancels the dialog and finishes the context when it is an
 * OpenFileActivity. Unlike ChainedClickListener, it has no wrapped listener to defer to.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final Context context;

    DismissClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On a Dialog, cancel() also runs any cancel listener set on it, which dismiss() would
        // not.
        dialog.cancel();
        if (context != null && context instanceof OpenFileActivity) {
            ((OpenFileActivity) context).finish();
        }
    }

}
