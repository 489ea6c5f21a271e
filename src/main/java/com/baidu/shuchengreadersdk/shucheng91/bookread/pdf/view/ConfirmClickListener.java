/*
 * Dialog button handler that holds a context, a file path and a page offset. On click it starts a
 * ConfirmTask, which reads these fields back through this listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String filePath;
    final int offset;

    ConfirmClickListener(Context context, String filePath, int offset) {
        this.context = context;
        this.filePath = filePath;
        this.offset = offset;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each click starts a new task, and the fields stay the same across clicks.
        new ConfirmTask(this).execute();
    }

}
