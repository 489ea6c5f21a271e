/*
 * Dialog button handler that finishes the given activity on any button only when it is a
 * TROChapterActivity; a null or other activity is left alone.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity != null && activity instanceof TROChapterActivity) {
            activity.finish();
        }
    }
}
