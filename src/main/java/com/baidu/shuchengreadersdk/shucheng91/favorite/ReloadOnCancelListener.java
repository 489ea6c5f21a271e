package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

/** 编辑界面点击取消时刷新 */
class ReloadOnCancelListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	ReloadOnCancelListener(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel reloads the list through onReload() and does not call dismiss here.
		this.owner.onReload();
	}
}
