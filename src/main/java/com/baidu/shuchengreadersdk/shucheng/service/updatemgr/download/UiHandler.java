/*
 * Runs on the handler's looper after each queued task finishes: it dismisses the dialog when the
 * queue is empty, otherwise shows the next task's message, and then wakes the waiting QueueWorker.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.os.Handler;
import android.os.Message;

final class UiHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		try {
			synchronized (ProgressTaskQueue.lock) {
				if (ProgressTaskQueue.queue.isEmpty()) {
					ProgressTaskQueue.dialog.dismiss();
					// Clearing the field ends the worker loop and lets the next enqueue open a new
					// dialog.
					ProgressTaskQueue.dialog = null;
				} else {
					ProgressTaskQueue.dialog.setMessage(ProgressTaskQueue.queue
							.peek().message);
				}

				ProgressTaskQueue.lock.notify();
			}
		} catch (Exception e) {
			// Still clears the dialog and notifies on failure, so the worker is not left waiting.
			synchronized (ProgressTaskQueue.lock) {
				if (ProgressTaskQueue.queue.isEmpty()) {
					ProgressTaskQueue.dialog = null;
				}
				ProgressTaskQueue.lock.notify();
			}
		}
	}
}
