/*
 * Dialog key handler that finishes the given activity on every key event of any code or action,
 * but only when it is a TROChapterActivity. It always returns false, so the dialog still processes
 * the key.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

final class FinishOnKeyListener implements DialogInterface.OnKeyListener {
    final Activity activity;

    FinishOnKeyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activity != null && activity instanceof TROChapterActivity) {
            activity.finish();
        }
        return false;
    }
}
