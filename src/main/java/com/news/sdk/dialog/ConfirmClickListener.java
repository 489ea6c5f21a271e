/*
 * On confirm, reports the dialog's selectedIndex to confirmCallback if one is set, then dismisses
 * shownDialog, which build() must already have set.
 */
package com.news.sdk.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ListDialog dialog;

    ConfirmClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onSelected(dialog.selectedIndex);
        }
        dialog.shownDialog.dismiss();
    }

}
