/*
 * Click handler for a dialog's view that cancels the given CommDialog. When the context is an
 * OpenFileActivity, it also finishes that activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;

final class CancelOpenClickListener implements View.OnClickListener {
    final CommDialog dialog;
    final Context context;

    CancelOpenClickListener(CommDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // A null context, or any other kind of context, is left running, and only the dialog goes
        // away.
        if (context != null && context instanceof OpenFileActivity) {
            ((OpenFileActivity) context).finish();
        }
    }

}
