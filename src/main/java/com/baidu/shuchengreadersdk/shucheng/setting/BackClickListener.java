/*
 * Finishes the SettingSenior activity when its back button is clicked, which closes the settings
 * screen.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingSenior senior;

    BackClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(View v) {
        senior.finish();
    }
}
