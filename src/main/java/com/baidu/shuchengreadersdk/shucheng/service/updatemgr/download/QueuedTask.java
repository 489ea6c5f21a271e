/*
 * Pairs a queued task with the message the progress dialog shows for it.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

class QueuedTask {
	final String message;
	final Runnable task;

	QueuedTask(Runnable task, String message) {
		this.task = task;
		this.message = message;
	}
}
