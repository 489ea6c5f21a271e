/*
 * Runs queued tasks one at a time on a background thread while a non-cancelable progress dialog
 * shows the current task's message. The first enqueue with no dialog open shows the dialog and
 * starts a QueueWorker; later enqueues only add to the queue. Shared fields are guarded by lock,
 * which QueueWorker and UiHandler also use.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import java.util.LinkedList;
import java.util.Queue;

public class ProgressTaskQueue {
	static final Object lock = new Object();

	static ProgressDialog dialog;
	static final Queue<QueuedTask> queue = new LinkedList<QueuedTask>();
	/**
	 * Created without a looper argument, so it is bound to the looper of the thread that first
	 * loads this class.
	 */
	static final Handler handler = new UiHandler();

	public static void enqueue(String message, Runnable task, Context context) {
		synchronized (lock) {
			queue.offer(new QueuedTask(task, message));

			if (dialog == null) {
				dialog = ProgressDialog.show(context, null, message, true,
						false);

				Thread thread = new Thread(new QueueWorker(dialog));
				thread.start();
			}
		}
	}
}
