package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import com.baidu.shuchengreadersdk.shucheng91.zone.UpdateLoader;

class ReloadCallback implements UpdateLoader.UpdateCallback {
    final ShelfDeleter owner;

    ReloadCallback(ShelfDeleter owner) {
        this.owner = owner;
    }

    /**
     * Reloads cached data from the database before posting message 0, so the handler reads fresh
     * state.
     */
    @Override // com.baidu.shuchengreadersdk.shucheng91.zone.UpdateLoader.UpdateCallback
    public void onUpdateFinished() {
        this.owner.onlineProvider.reloadFromDb();
        this.owner.handler2.sendEmptyMessage(0);
    }
}
