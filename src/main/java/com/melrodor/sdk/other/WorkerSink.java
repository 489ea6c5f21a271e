package com.melrodor.sdk.other;

/**
 * Told of each worker started for it.
 */
public interface WorkerSink {
    void addWorker(WorkerThread worker);
}
