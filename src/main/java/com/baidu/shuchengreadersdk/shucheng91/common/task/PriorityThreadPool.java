/*
 * Thread pool whose submit methods accept only PriorityRunnable or PriorityCallable. Each one is
 * wrapped in a PriorityFutureTask so the PriorityBlockingQueue orders waiting work by priority and
 * then order. cancelById and cancelAll walk that queue, call the wrapped item's cancel hook and
 * remove the entry, so they affect only tasks that have not started. While fewer than the core
 * number of threads exist, execute starts a submitted task on a new thread at once without
 * queueing it, so ordering applies only to work that waits.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {

	public PriorityThreadPool(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			PriorityBlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}
	
	@Override
	public Future<?> submit(Runnable task) {
        if (task == null) {
        	throw new NullPointerException();
        }
        
        // PriorityFutureTask reads priority and order from a PriorityRunnable, so any other
        // Runnable raises IllegalArgumentException.
        if (! (task instanceof PriorityRunnable)) {
        	throw new IllegalArgumentException();
        }
        
        // The raw constructor lets one wrapper serve any result type; this overload's result is
        // null.
        PriorityFutureTask<? extends Object> priorityTask = new PriorityFutureTask((PriorityRunnable) task, null);
        execute(priorityTask);
        return priorityTask;
    }

    @Override
	public <T> Future<T> submit(Runnable task, T result) {
        if (task == null) throw new NullPointerException();
        
        if (! (task instanceof PriorityRunnable)) {
        	throw new IllegalArgumentException();
        }
        
        // The given result is what the returned Future's get yields once the runnable finishes.
        PriorityFutureTask<? extends Object> priorityTask = new PriorityFutureTask((PriorityRunnable) task, result);
        execute(priorityTask);
        return (Future<T>) priorityTask;
    }

    @Override
	public <T> Future<T> submit(Callable<T> task) {
        if (task == null) {
        	throw new NullPointerException();
        }
        
        // A plain Callable has no priority to read, so it is refused.
        if (! (task instanceof PriorityCallable)) {
        	throw new IllegalArgumentException();
        }
        
        PriorityFutureTask<? extends Object> priorityTask = new PriorityFutureTask((PriorityCallable) task);
        execute(priorityTask);
        return (Future<T>) priorityTask;
    }

	public void cancelById(int id) {
		BlockingQueue<Runnable> queue = getQueue();
		if (queue == null) {
			return;
		}
		if (queue instanceof PriorityBlockingQueue<?>) {
			PriorityBlockingQueue<Runnable> priorityQueue = (PriorityBlockingQueue<Runnable>) queue;
			// The iterator walks a snapshot of the queue, so removing entries inside the loop does
			// not throw ConcurrentModificationException.
			for (Runnable r : priorityQueue) {
				if (r == null) {
					continue;
				}
				if (r instanceof PriorityFutureTask) {
					PriorityFutureTask<?> pft = (PriorityFutureTask<?>) r;
					// Here id is compared with the task's priority, so every queued task with that
					// value goes; id 7, for example, removes all priority-7 entries.
					if (pft.getPriority2() == id) {
						pft.cancel();
						// ThreadPoolExecutor.remove takes the entry out of the work queue so no
						// worker picks it up.
						remove(r);
					}
				}
			}
		}
	}
	
	public void cancelAll() {
		BlockingQueue<Runnable> queue = getQueue();
		if (queue == null) {
			return;
		}
		if (queue instanceof PriorityBlockingQueue<?>) {
			PriorityBlockingQueue<Runnable> priorityQueue = (PriorityBlockingQueue<Runnable>) queue;
			Iterator<Runnable> iterator = priorityQueue.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					Runnable r = iterator.next();
					if (r == null) {
						continue;
					}
					if (r instanceof PriorityFutureTask) {
						PriorityFutureTask<?> pft = (PriorityFutureTask<?>) r;
						// The wrapped item's hook must run before cancel(false): cancelling the
						// FutureTask triggers done(), which clears the wrapped reference, after
						// which cancel() would do nothing.
						pft.cancel();
						// Marking the Future cancelled makes anyone blocked in get() receive
						// CancellationException instead of waiting.
						pft.cancel(false);
						remove(r);
					}
				}
			}
		}
	}
}
