/*
 * Runnable that hands a task back to its TaskRunner each time it fires, and after each result
 * reposts itself on the runner's handler until it has run repeatLimit times.
 */
package com.melrodor.sdk.other;

class DelayedTask implements Runnable {

	private Object[] args;
	String taskId;
	int delay;
	private boolean cancelled;
	private boolean stopped;
	private int repeatLimit;
	private int count;
	final TaskRunner owner;

	public DelayedTask(TaskRunner ownerr, String id, Object... arguments) {
		owner = ownerr;
		taskId = id;
		args = arguments;
	}

	/**
	 * count is raised before the comparison, so the task reposts only while finished runs are
	 * below repeatLimit; otherwise it drops both its handler callback and its entry in the runner.
	 */
	public void scheduleNext() {
		if (cancelled || stopped) return;
		count++;
		if (count < repeatLimit) {
			owner.handler.postDelayed(this, delay);
		} else {
			owner.removeDelayed(this);
		}
	}

	public void setDelay(int delayn) {
		delay = delayn;
	}

	@Override
	public void run() {
		owner.enqueueWithCallback(taskId, this, args);
	}

}
