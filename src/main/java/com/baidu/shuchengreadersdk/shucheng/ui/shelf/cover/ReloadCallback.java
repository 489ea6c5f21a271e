/*
 * When the update load finishes, the update cache reloads from the database, and message 0 makes
 * the handler fill in each book's update info.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import com.baidu.shuchengreadersdk.shucheng91.zone.UpdateCallback;

class ReloadCallback implements UpdateCallback {
    final ShelfDeleter owner;

    ReloadCallback(ShelfDeleter owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateFinished() {
        this.owner.onlineProvider.reloadFromDb();
        this.owner.handler.sendEmptyMessage(0);
    }
}
