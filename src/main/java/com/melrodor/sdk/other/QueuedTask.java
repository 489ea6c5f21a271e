/*
 * One unit of work run on a WorkerThread: doInBackground forwards to the runner's execute, and
 * onWorkerDone stores the result, removes the worker under the runner's runningTag lock, posts a
 * what-2 message so TaskHandler reports on the handler's thread, then lets the runner start a
 * pending task.
 */
package com.melrodor.sdk.other;

import android.os.Message;

class QueuedTask extends BaseTask {
	
	String taskId;
	Object[] args;
	DelayedTask delayedTask;
	boolean queued;
	final TaskRunner owner;
	private Object result;
	private boolean active = true;
	QueuedTask(TaskRunner owner) {
		this.owner = owner;
	}

	@Override
	public Object doInBackground(Object... arguments) {
		return owner.execute(arguments);
	}

	@Override
	public void onWorkerDone(Object result,WorkerThread worker) {
		// The result is stored before the message is sent, so the handler always reads it already
		// set.
		this.result = result;
		synchronized(owner.runningTag){
			owner.workers.remove(worker);
		}
		Message msg = owner.handler.obtainMessage();
		msg.what = 2;
		msg.obj = this;
		msg.sendToTarget();
		owner.drainPending(this);
	}

	public boolean isActive() {
		return active;
	}

	public Object getResult() {
		return result;
	}

	public String getTaskId() {
		return taskId;
	}

	public Object[] getArgs() {
		return args;
	}
	
}
