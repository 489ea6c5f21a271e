/*
 * Runnable that, when run, finishes the activity held in the owning FavoriteListFragment's
 * activity field.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

class FinishRunnable implements Runnable {

    final FavoriteListFragment owner;

    FinishRunnable(FavoriteListFragment a) {
        owner = a;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }

}
