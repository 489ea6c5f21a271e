/*
 * Applies one percent value to the clear dialog's progress bar and label, so 25 shows "25%";
 * ClearCallback posts it with runOnUiThread, and a null dialogView makes it a no-op.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;

class ClearProgressRunnable implements Runnable {
	final ClearCallback callback;
	
	final int progress;



	ClearProgressRunnable(ClearCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}



	@Override
	public void run() {
		// 更新清理百分比
		if (callback.manager.dialogView != null) {
			// 更新进度条
			((ProgressBar) callback.manager.dialogView.findViewById(R.id.pgb_clear))
					.setProgress(progress);
			((TextView) callback.manager.dialogView.findViewById(R.id.tv_clear_pg))
					.setText(Integer.toString(progress) + "%");
		}

	}
}
