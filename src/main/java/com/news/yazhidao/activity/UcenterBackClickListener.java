package com.news.yazhidao.activity;

import android.view.View;

/**
 * Closes the login screen without signing in (its finish declines a login the book SDK waits for).
 */
class UcenterBackClickListener implements View.OnClickListener {
    final UcenterLoginActivity activity;

    UcenterBackClickListener(UcenterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
