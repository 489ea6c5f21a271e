/*
 * Creates the cache pool's worker threads, naming each "Cache Priority #n", where n starts at 1
 * and rises by one per thread from an atomic counter, so concurrent calls never reuse a number.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class CachePriorityThreadFactory implements ThreadFactory {
	
	final PriorityExecutorManager manager;
	
	CachePriorityThreadFactory(PriorityExecutorManager manager) {
	    threadCounter = new AtomicInteger(1);
	    this.manager = manager;
	}

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "Cache Priority #" + threadCounter.getAndIncrement());
	}

    private final AtomicInteger threadCounter;
}
