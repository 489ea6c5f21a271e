/*
 * Dispatches clicks from the exit dialog's buttons by view id. The two tab buttons switch tabs,
 * and the main button closes the dialog and the reader and then opens MainActivity; other ids are
 * ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;

class DialogButtonListener implements View.OnClickListener {
    final ExitMenuDialog dialog;

    DialogButtonListener(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Activity activity;
        int id = view.getId();
        if (id == R.id.btn_tab_recommend) {
            this.dialog.tabSwitcher.showRecommendTab();
        } else if (id == R.id.btn_tab_unfinish) {
            this.dialog.tabSwitcher.showUnfinishedTab();
        } else if (id == R.id.btn_main) {
            try {
                // The host activity is read into a local first, because setHostActivity(null)
                // below clears the dialog's reference while it is still needed to start
                // MainActivity and to finish.
                activity = this.dialog.getHostActivity();
                // With no host activity the click does nothing, and the dialog stays open.
                if (activity != null) {
                    this.dialog.dismiss();
                    this.dialog.setHostActivity((Activity) null);
                    this.dialog.release();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
