/*
 * View click handler that dismisses a CommDialog and finishes the context if it is an
 * OpenFileActivity. It then opens PlugInDetailActivity for a result, passing type 1, the file path
 * and the offset as extras.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInDetailActivity;

final class OpenDetailClickListener implements View.OnClickListener {
    final CommDialog dialog;
    final Context context;
    final String filePath;
    final int offset;

    OpenDetailClickListener(CommDialog dialog, Context context, String filePath, int offset) {
        this.dialog = dialog;
        this.context = context;
        this.filePath = filePath;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (context != null && context instanceof OpenFileActivity) {
            ((OpenFileActivity) context).finish();
        }
        // finish() only marks the activity to close, so the same context can still start the
        // detail activity below.
        Intent intent = new Intent(context, PlugInDetailActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("file_path", filePath);
        intent.putExtra("offset", offset);
        ((Activity) context).startActivityForResult(intent, 5301);
    }

}
