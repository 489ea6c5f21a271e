/*
 * Handles a pick in the keep-screen-on dialog: it closes the dialog, passes the picked row index
 * to PowerHelper and writes the matching option text into the row label.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;

class KeepScreenOnClickListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    KeepScreenOnClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PowerHelper.setKeepScreenOn(which);
        if (senior.keepScreenOnText != null) {
            // This is the same array the dialog lists, so which lines up with the row that was
            // picked.
            senior.keepScreenOnText.setText(senior.getResources().getStringArray(R.array.sc_options_keep_screen_on)[which]);
        }
    }
}
