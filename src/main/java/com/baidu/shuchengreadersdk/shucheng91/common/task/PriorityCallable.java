/*
 * Callable base carrying a priority and order, the only Callable type PriorityThreadPool.submit
 * accepts.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

import java.util.concurrent.Callable;

public abstract class PriorityCallable<V> extends Prioritized implements Callable<V> {
	
	public PriorityCallable() {
		super();
	}
	
	public PriorityCallable(int priority, int order) {
		super(priority, order);
	}

}
