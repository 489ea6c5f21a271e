/*
 * Receives the download service's events for a NewDownloadPanel and updates that panel. An
 * error-code event for the panel's own task moves its progress bar and text. Pause or retry closes
 * the panel for any task; completion closes it only for its own task. Start, progress, resume and
 * cancel events are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.RemoteException;

class NewDownloadPanelCallback extends IDownloadCallback.Stub {

	final NewDownloadPanel panel;

	NewDownloadPanelCallback(NewDownloadPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStart() throws RemoteException {
	}

	@Override
	public void onProgressBytes(int offset, String author, long max, long current) throws RemoteException {
	}

	@Override
	public void onProgressValue(int offset, String author, long progressValue) throws RemoteException {
	}

	@Override
	public void onErrorCode(int offset, String author, int errorCode) throws RemoteException {
		// The task is matched by both offset and author; author is null-checked before equals, so
		// events for other tasks are dropped.
		if (panel.downloadData != null && panel.downloadData.getAuthor() != null
				&& panel.downloadData.getOffset() == offset && panel.downloadData.getAuthor().equals(author)) {
			int progress = errorCode;
			panel.progressBar.setProgress(progress);
			// The value is shown in tenths of a percent: 456 gives "45.6%".
			panel.progressText.setText(1f * progress / 10 + "%");
		}
	}

	@Override
	public void onRetry(int offset, String author) throws RemoteException {
		// Retry is handled like pause and closes the panel.
		onPause(offset, author);
	}

	@Override
	public void onPause(int offset, String author) throws RemoteException {
		panel.finish();
	}

	@Override
	public void onComplete(int offset, String author) throws RemoteException {
		if (panel.downloadData != null && panel.downloadData.getAuthor() != null
				&& panel.downloadData.getOffset() == offset && panel.downloadData.getAuthor().equals(author)) {
			panel.finish();
		}
	}

	@Override
	public void onResume(int offset, String author) throws RemoteException {
	}

	@Override
	public void onCancel(int offset, String author) throws RemoteException {
	}
}
