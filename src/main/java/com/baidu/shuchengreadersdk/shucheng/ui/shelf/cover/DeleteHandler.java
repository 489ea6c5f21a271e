/*
 * Reacts to the shelf's update and delete work by message code. Code 0 follows a reload of
 * updates: each book gets its update info and the waiting state is cleared. Code 2 follows a
 * deletion: the waiting view hides, the selection UI updates, and listeners are told.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.ShelfManagerActivity;

import java.util.Iterator;

class DeleteHandler extends Handler {
    final ShelfDeleter owner;

    DeleteHandler(ShelfDeleter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Iterator it = this.owner.bookInfos.iterator();
                while (it.hasNext()) {
                    this.owner.fillUpdateInfo((BookInfo) it.next());
                }
                if (this.owner.activity instanceof ShelfManagerActivity) {
                    ((ShelfManagerActivity) this.owner.activity).onWaitingStateChanged(false);
                    return;
                }
                return;
 case 2:
                if (this.owner.activity instanceof ShelfManagerActivity){
                ((ShelfManagerActivity) this.owner.activity).hideWaiting();
                }
                ((ShelfManagerActivity) this.owner.activity).updateSelectionUi();
                // Posted rather than run inline, so listeners hear of the new list only after this
                // message has been handled.
                post(new RefreshRunnable(this));
                return;
            default:
                return;
        }
    }
}
