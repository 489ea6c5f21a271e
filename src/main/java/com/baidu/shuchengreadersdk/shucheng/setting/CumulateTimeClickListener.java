/*
 * Handles a pick in the eye-strain single-choice dialog: it closes the dialog, stores the picked
 * row index as the eye-strain option and shows the matching label.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

class CumulateTimeClickListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;
    final int cumulateOption;

    CumulateTimeClickListener(SettingSenior settingSenior, int i) {
        senior = settingSenior;
        cumulateOption = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ReaderSettings.getInstance().setEyeStrainOption(which);
        if (senior.eyeStrainText != null) {
            // cumulateOption is the array resource the dialog lists, so which indexes the same
            // entries; for example, the third row gives which 2 and label entry 2.
            senior.eyeStrainText.setText(senior.getResources().getStringArray(cumulateOption)[which]);
        }
    }
}
