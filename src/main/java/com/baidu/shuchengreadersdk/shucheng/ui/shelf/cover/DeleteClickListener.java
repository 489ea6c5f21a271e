/*
 * Handles the confirm button of the shelf delete dialog: it closes the dialog, shows a forced
 * waiting indicator, then starts a background task that reads the books and the owner through this
 * listener.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.ShelfManagerActivity;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener {
    final CommDialog dialog;
    /**
     * Books that were ticked when the dialog was built; ticks made later do not change this list.
     */
    final ArrayList items;
    final ShelfDeleter owner;

    DeleteClickListener(ShelfDeleter owner, CommDialog dialog, ArrayList itemlist) {
        this.owner = owner;
        this.dialog = dialog;
        this.items = itemlist;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ((ShelfManagerActivity) this.owner.activity).getWaiting().setTextResId(R.string.sc_filedeleteprogresslabel).setForceShow(true).showWaiting(0);
        new DeleteTask(this).execute(new Void[0]);
    }
}
