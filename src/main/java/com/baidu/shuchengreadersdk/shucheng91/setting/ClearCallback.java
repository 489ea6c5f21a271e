/*
 * Turns deletion progress into dialog updates and ends the clear: sizes reported to onProgress add
 * into the shared clearedSize, and onFinish sets the activity result and closes the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.app.Activity;
import android.content.Intent;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheProgressListener;

class ClearCallback implements CacheProgressListener {



	final CacheClearManager manager;



	ClearCallback(CacheClearManager manager) {
		this.manager = manager;
	}



	@Override
	public void onStart() {

	}

	@Override
	public void onProgress(String path, long cacheSize) {
		CacheClearManager.clearedSize += cacheSize;
		// The percent is clearedSize*100/cacheSize in long arithmetic, capped at 100: 50 of 200
		// bytes gives 25, and a cacheSize of 0 gives 100 without dividing.
		int prog = (CacheClearManager.cacheSize == 0L) ? 100
				: (int) (CacheClearManager.clearedSize * 100 / CacheClearManager.cacheSize);
		prog = (prog >= 100) ? 100 : prog;

		if (manager.activity != null)
			manager.activity.runOnUiThread(new ClearProgressRunnable(
					this, prog));

	}

	@Override
	public void onFinish() {
		// A cancelled run still sets the result and closes the dialog, only without the success
		// toast.
		if (!CacheFileUtil.cancelled)
			ToastUtil.showShortRes(R.string.sc_clear_cache_success);
		if (manager.activity != null) {
			Intent intent = new Intent();
			intent.putExtra("NEED_FINISH", true);
			manager.activity.setResult(Activity.RESULT_OK, intent);

			// 结束提示框
			if (manager.dialog != null) {
				manager.dialog.dismiss();
			}
		}
	}


}
