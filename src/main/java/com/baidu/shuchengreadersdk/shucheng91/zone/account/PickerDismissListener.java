/*
 * Negative-button handler for the picker dialog; it only dismisses the dialog and never notifies
 * the callback.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.content.DialogInterface;

class PickerDismissListener implements DialogInterface.OnClickListener {

    final PhotoPicker picker;

    PickerDismissListener(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
