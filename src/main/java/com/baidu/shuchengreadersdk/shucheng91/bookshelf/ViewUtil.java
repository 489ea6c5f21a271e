package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Background work of the shelf (cover loading) on a fixed number of threads. */
public class ViewUtil {

    private final ThreadPoolExecutor executor;

    public ViewUtil(int threads) {
        executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }

    /** Drops the work not yet started. */
    public void cancelAll() {
        executor.getQueue().clear();
    }

    public void shutdown() {
        executor.shutdown();
    }
}
