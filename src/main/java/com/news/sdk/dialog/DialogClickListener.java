package com.news.sdk.dialog;

import android.view.View;

import com.news.sdk.R;

/**
 * Both buttons of a MessageDialog: the negative one runs primaryCallback, the positive one
 * confirmCallback; either then dismisses the dialog.
 */
class DialogClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    DialogClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickCallback callback = v.getId() == R.id.negative ? dialog.primaryCallback : dialog.confirmCallback;
        if (callback != null) {
            callback.onClick(v);
        }
        dialog.shownDialog.dismiss();
    }
}
