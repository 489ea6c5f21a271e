/*
 * Runs tasks on a shared cached thread pool, either at once or after a delay. A delay is measured
 * by a Handler message that MainThreadHandler passes back to execute2, so delayed tasks also run
 * on a pool thread.
 */
package com.news.sdk.util;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ThreadPool {
	
	private static final String TAG = "ThreadPoolUtil";

	private static volatile ExecutorService executor;
	/**
	 * Created when the class loads, on that thread's Looper; loading the class on a thread without
	 * a Looper throws.
	 */
	private static Handler mainHandler = new MainThreadHandler();
	
	private static ExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newCachedThreadPool();
		}
		return executor;
	}
	
	/**
	 * A rejected task is printed and dropped.
	 */
	public static void execute2(Runnable runnable) {
		try {
			getExecutor().execute(runnable);
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}
	
	// 延时后交给线程池执行
	public static void postDelayed(Runnable runnable, long delayMillis) {
		Message msg = Message.obtain();
		msg.obj = runnable;
		mainHandler.sendMessageDelayed(msg, delayMillis);
	}
	
	public static void remove(Runnable runnable) {
	}
}
