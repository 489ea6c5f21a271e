/*
 * Runs queued cover-loading tasks one at a time on its own thread until destroy() is called.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

class CoverLoaderThread extends Thread {
	final BookCoverPagerAdapter owner;
	private final AtomicBoolean destroyed = new AtomicBoolean(false);
	/**
	 * Bounded to 12 tasks; offer() drops a task silently when the queue is full, so that cover
	 * keeps the default image.
	 */
	private LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(12);

	CoverLoaderThread(BookCoverPagerAdapter adapter) {
		super();
		owner = adapter;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Runnable task = taskQueue.take();
				if (task != null) {
					task.run();
				}
			} catch (InterruptedException e) {
				// Interrupts end the loop only once destroy() has set the flag; any other
				// interrupt goes back to waiting.
				if (destroyed.get()) {
					return;
				}
				continue;
			}
		}
	}

	public void post(Runnable task) {
		if (!destroyed.get()) {
			taskQueue.offer(task);
		}
	}

	public void destroy() {
		// The flag is set before the interrupt so the run loop sees it when take() throws;
		// clearing the queue then discards tasks not yet started.
		destroyed.compareAndSet(false, true);
		interrupt();
		if (taskQueue != null) {
			taskQueue.clear();
		}
	}
}
