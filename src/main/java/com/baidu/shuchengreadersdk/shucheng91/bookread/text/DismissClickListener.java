/*
 * Closes the exit dialog on any click, whichever view this listener is attached to.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ExitMenuDialog dialog;

    DismissClickListener(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
