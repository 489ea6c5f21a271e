/*
 * Drains ProgressTaskQueue on a worker thread, running each task and then pausing until UiHandler
 * has updated or dismissed the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.app.ProgressDialog;

final class QueueWorker implements Runnable {
	final ProgressDialog dialog;

	QueueWorker(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Stops once UiHandler has cleared the shared dialog, or when the shared dialog no longer
		// matches this worker's dialog.
		while (ProgressTaskQueue.dialog == dialog) {
			if (!ProgressTaskQueue.queue.isEmpty()) {
				ProgressTaskQueue.queue.poll().task.run();

				synchronized (ProgressTaskQueue.lock) {
					// Sent while holding lock, so the handler cannot call notify until wait has
					// released the lock.
					ProgressTaskQueue.handler.sendEmptyMessage(0);

					try {
						ProgressTaskQueue.lock.wait();
					} catch (InterruptedException ignore) {
					}
				}
			} else {
				break;
			}
		}
	}
}
