/*
 * Handles the confirm button of an update dialog by starting a background UpdateThread, which
 * reads the fields stored here, so this listener doubles as the parameter bundle for the
 * verify-or-download step. If external storage is not ready it shows a toast and leaves the dialog
 * open.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

class UpdateConfirmListener implements
		DialogInterface.OnClickListener {
	final UpdateManager2 manager;
	final Patch patch;
	final int requestId;
	final String appTag;
	final int errorCode;
	final UpdateCallback callback;
	final int updateMethod;
	final String localPath;
	final boolean forceUpdate;

	UpdateConfirmListener(UpdateManager2 manager, Patch patch,
			int requestId, final String appTag, final int errorCode,
			final UpdateCallback callback, int updateMethod,
			String localPath,boolean forceUpdate) {
		this.manager = manager;
		this.patch = patch;
		this.requestId = requestId;
		this.appTag = appTag;
		this.errorCode = errorCode;
		this.callback = callback;
		this.updateMethod = updateMethod;
		this.localPath = localPath;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With storage not ready no thread is started and no result reaches the callback, so the
		// user can confirm again or cancel.
		if (!PathUtil.isStorageReady()) {
			ToastUtil.showLong(ApplicationInit.appContext
					.getString(R.string.sc_common_cardIsNotExist));
		} else {
			// The server re-check and file work run off the UI thread; each click that passes the
			// storage check starts a new thread, and the dialog is closed only after that.
			new UpdateThread(this).start();
			dialog.dismiss();
		}
	}
}
