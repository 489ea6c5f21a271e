// Stand-in for Netroid's RequestQueue: runs requests on a pool of threads and reports each
// result, then its end, on the main thread.
package com.duowan.mobile.netroid;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.cache.DiskCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final Network network;
    private final int threadPoolSize;
    private ExecutorService executor;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /**
     * The cache argument is ignored here, so no response is ever stored or read from disk;
     * Netroid's queue uses the DiskCache for requests that allow caching.
     */
    public RequestQueue(Network network, int threadPoolSize, DiskCache cache) {
        this.network = network;
        this.threadPoolSize = threadPoolSize;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize);
        }
    }

    /** Stops taking work; a later add starts a new pool. */
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * The pool is started here on the first add; in Netroid, an added request waits until start is
     * called.
     */
    public <T> Request<T> add(final Request<T> request) {
        start();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                NetroidError error = null;
                try {
                    result = request.parseResponse(network.performRequest(request), network.getCharset());
                } catch (NetroidError e) {
                    error = e;
                } catch (Exception e) {
                    error = new NetroidError(e.getMessage(), e);
                }
                deliver(request.getListener(), result, error);
            }
        });
        return request;
    }

    private <T> void deliver(final Listener<T> listener, final T result, final NetroidError error) {
        if (listener == null) {
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(result);
                }
                listener.onFinish();
            }
        });
    }
}
