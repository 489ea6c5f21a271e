/*
 * Dialog cancel listener that reports a declined update: when the dialog is cancelled it passes
 * the request id, result 4, channel 22 and the patch's version code to the callback.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

class UpdateCancelListener2 implements DialogInterface.OnCancelListener {
	final UpdateManager2 manager;
	final UpdateCallback callback;
	final int requestId;
	final Patch patch;

	UpdateCancelListener2(UpdateManager2 manager, UpdateCallback callback,
			int requestId, Patch patch) {
		this.manager = manager;
		this.callback = callback;
		this.requestId = requestId;
		this.patch = patch;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Callback and patch are not null-checked, so both must be set when this listener is
		// built; the dialog is not dismissed here because cancelling already closes it.
		callback.onUpdateResult(requestId, 4,
				22, patch.getVersioncode());
	}
}
