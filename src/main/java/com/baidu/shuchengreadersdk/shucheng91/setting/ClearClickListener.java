/*
 * Handles the clear-cache dialog's three buttons. Confirm swaps the notice for the progress panel
 * and starts clearing on a new thread, the first cancel closes the dialog before anything runs,
 * and the progress cancel only sets CacheFileUtil.cancelled, which onFinish reads to skip the
 * success toast.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

class ClearClickListener implements View.OnClickListener {
	
	final CacheClearManager manager;
	
	
	
	ClearClickListener(CacheClearManager manager) {
		this.manager = manager;
	}



	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_clear_ok) {
			((LinearLayout) manager.dialogView.findViewById(R.id.layout_clear_notice))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) manager.dialogView.findViewById(R.id.layout_clear_pg))
					.setVisibility(View.VISIBLE);
			new Thread(new ClearRunnable(this)).start();

		} else if (id == R.id.btn_clear_cancle) {
			if (manager.dialog != null)
				manager.dialog.dismiss();

		} else if (id == R.id.btn_pg_cancel) {
			CacheFileUtil.cancelled = true;

		}

	}
}
