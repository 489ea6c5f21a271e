/*
 * Wraps a PriorityRunnable or PriorityCallable in a FutureTask that the pool's priority queue can
 * sort, passing ordering, priority lookup and the cancel hook through to the wrapped item.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {

	private Prioritized task;
	
	@Override
	public int compareTo(Object o) {
		return comparePriority((PriorityFutureTask) o);
	}
	
	public PriorityFutureTask(PriorityCallable<V> callable) {
		super(callable);
		task = callable;
	}

	public PriorityFutureTask(PriorityRunnable runnable, V result) {
		super(runnable, result);
		task = runnable;
	}
	
	/**
	 * Supplies the value PriorityThreadPool.cancelById compares with its id; it returns 0 once
	 * done() has cleared the wrapped item.
	 */
	public int getPriority2() {
		return task != null ? task.getPriority() : 0;
	}
	
	public void cancel() {
		if (task != null) {
			task.cancel();
		}
	}

	/**
	 * When either side's wrapped item is null, for example after completion, the two tasks compare
	 * as equal.
	 */
	public int comparePriority(PriorityFutureTask<V> o) {
		if (this == o) {
			return 0;
		}
		if (o == null) {
			return -1;
		}
		if (task != null && o.task != null) {
			return task.comparePriority(o.task);
		}
		return 0;
	}
	
	@Override
	protected void done() {
		super.done();
		// Dropping the reference after completion releases the wrapped item; afterwards cancel()
		// does nothing and getPriority2 returns 0.
		task = null;
	}
	
	
}
