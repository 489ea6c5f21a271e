/*
 * Finishes the owner's activity; openFavorite posts it to the main looper with a one-second delay.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

/** 延迟结束当前 Activity */
class DelayedFinishTask implements Runnable {
	final FavoriteManager owner;

	DelayedFinishTask(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.finish();
	}
}
