/*
 * Builds one shared set of three priority thread pools (cache, data and drawable) on the first
 * getInstance call, hands out the data and drawable pools, and cancels queued work by id or
 * wholesale. The nested Holder class gets one-time, thread-safe creation from class
 * initialization, with no locking in getInstance.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PriorityExecutorManager {
	
	public static PriorityExecutorManager getInstance() {
		return Holder.instance;
	}
	
	static class Holder {
		static final PriorityExecutorManager instance = new PriorityExecutorManager();
	}
	
	PriorityExecutorManager() {
		initPools();
	}
	
	/**
	 * Each PriorityBlockingQueue is unbounded and 10 is only its starting capacity, so offers
	 * never fail; ThreadPoolExecutor then never grows a pool past its core size of 3 or 5.
	 */
	private void initPools() {
		cachePool = new PriorityThreadPool(3, 15, 10, TimeUnit.SECONDS, 
				new PriorityBlockingQueue<Runnable>(10), new CachePriorityThreadFactory(this)); 
        
		dataPool = new PriorityThreadPool(5, 15, 10, TimeUnit.SECONDS, 
				new PriorityBlockingQueue<Runnable>(10), new DataPriorityThreadFactory(this));
		
		drawablePool = new PriorityThreadPool(5, 128, 10, TimeUnit.SECONDS, 
				new PriorityBlockingQueue<Runnable>(10), new DrawablePriorityThreadFactory(this));
	}
	
	private PriorityThreadPool cachePool;
	
	public PriorityThreadPool getDataPool() {
		return dataPool;
	}
	
	public PriorityThreadPool getDrawablePool() {
		return drawablePool;
	}

	private PriorityThreadPool dataPool;
	
	private PriorityThreadPool drawablePool;
	
	/**
	 * Matches id against each queued drawable task's priority value; tasks already running are not
	 * touched.
	 */
	public void cancelDrawable(int id) {
		if (drawablePool != null) {
			drawablePool.cancelById(id);
		}
	}
	
	/**
	 * Clears tasks still waiting in all three pools; tasks already running keep going.
	 */
	public void cancelAll() {
		if (cachePool != null) {
			cachePool.cancelAll();
		}
		if (dataPool != null) {
			dataPool.cancelAll();
		}
		if (drawablePool != null) {
			drawablePool.cancelAll();
		}
	}
	
}
