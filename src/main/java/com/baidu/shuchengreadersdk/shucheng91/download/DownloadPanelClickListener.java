/*
 * Handles the two panel buttons. The download button passes the record to
 * DownloadCancelHelper.startDownload and closes the panel. The exit button asks the bound service
 * to cancel the record by its getOffset() and getAuthor().
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.RemoteException;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger2;

class DownloadPanelClickListener implements View.OnClickListener {

	final DownloadPanel panel;

	DownloadPanelClickListener(DownloadPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.download_button) {
			DownloadCancelHelper.startDownload(panel.downloadData);
			panel.finish();
		} else if (id == R.id.exit_button) {
			try {
				// panel.service is set only after the connection is up, and the panel stays open
				// after this call.
				panel.service.cancelTask(panel.downloadData.getOffset(), panel.downloadData.getAuthor());
			} catch (RemoteException e) {
				Logger2.error(e);
			}
		}
	}
}
