/*
 * Handles a pick in the orientation dialog: it shows the picked label, closes the dialog, flags
 * the settings as changed and stores the picked row index as the screen orientation.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

class OrientationClickListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    OrientationClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (senior.orientationText != null) {
            // which is the row index into the static array loaded in SettingSenior.onCreate; for
            // example, the second row gives which 1.
            senior.orientationText.setText(SettingSenior.orientationOptions[which]);
        }

        dialog.dismiss();
        senior.orientationLocked = true;

        ReaderSettings.getInstance().setSettingChanged(true);
        ReaderSettings.getInstance().setScreenOrientation(which);
    }
}
