/*
 * On dialog cancel, finishes the host's activity only when it is a TROChapterActivity; any other
 * activity stays open.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	final ChapterMessageHandler2 host;

	CancelListener(ChapterMessageHandler2 host) {
		this.host = host;
	}

	public void onCancel(DialogInterface dialog) {
		if (host.activity instanceof TROChapterActivity) {
			host.activity.finish();
		}
	}

}
