/*
 * Background step behind the confirm button: it picks the patch to use, then verifies a file
 * already on disk, downloads one, or reports that no usable patch exists. It refreshes the patch
 * from the server through the manager only when the cached check is stale, and otherwise falls
 * back to the dialog's patch. All inputs come from the parent UpdateConfirmListener.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

class UpdateThread extends Thread {
	final UpdateConfirmListener parent;

	UpdateThread(UpdateConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {

		Patch patch = null;

		// re-check with the server when the last check is older than 8 hours
		if (System.currentTimeMillis() - parent.patch.getCheckTime() >= 8 * 60 * 60 * 1000) {
			// 8 * 60 * 60 * 1000 is 28,800,000 ms; a check 9 hours old (32,400,000 ms) triggers a
			// fetch, and one 7 hours old does not.
			patch = parent.manager.fetchPatch(parent.requestId, false,
					parent.appTag, parent.errorCode, 102, parent.callback);
		}
		// A fetch that is skipped or returns null falls back to the dialog's patch; the final else
		// branch is reached only if that patch is also null.
		if (patch == null) {
			patch = parent.patch;
		}

		if (patch != null) {
			// The listener's update method is written onto the patch before the patch is handed to
			// the manager.
			patch.setUpdateMethod(parent.updateMethod);

			String url = patch.getUrl();
			String md5 = patch.getMd5();

			// The md5 both locates the existing file and names it, so a blank md5 or a blank url
			// reports result 4 with the old version code instead.
			if (FileUtils.isNotBlank(md5)) {
				if (FileUtils.isNotBlank(url)) {
					// When a file for this md5 already exists under localPath, direct-update
					// patches are verified as apkFileName(md5); other patches only send message 5
					// to the manager.
					if (FileUtils.apkExists(parent.localPath,
							md5)) {
						if (FileUtils.isDirectUpdate(patch)) {
							parent.manager.verifyPatchFileWithCallback(
									parent.forceUpdate,
									parent.requestId,
									parent.localPath,
									FileUtils.apkFileName(md5),
									4, patch,
									parent.callback);
						} else {
							parent.manager.sendWhat(parent.forceUpdate,
									5);
						}
					} else {
						// download patch and verify
						parent.manager.downloadPatchWithCallback(
								parent.forceUpdate, parent.requestId, url,
								4,
								parent.localPath, patch, parent.callback);
					}
					// This runs after the manager call returns, in each branch where md5 and url
					// are present, and reports the new version code.
					if(parent.callback != null){
						parent.callback.onUpdateResult(parent.requestId, 4,
								22, patch.getVersioncode());
					}
				} else {
					if(parent.callback != null){
						parent.callback.onUpdateResult(parent.requestId, 4,
								22, patch.getOldVersioncode());
					}
				}

			} else {
				if(parent.callback != null){
					parent.callback.onUpdateResult(parent.requestId, 4,
							22, patch.getOldVersioncode());
				}
			}
		} else {
			// Only when no patch is available at all is result 3 reported, with errorCode passed
			// in the version slot.
			if(parent.callback != null){
				parent.callback.onUpdateResult(parent.requestId, 3,
						22, parent.errorCode);
			}
		}

	}
}
