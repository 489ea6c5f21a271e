package com.melrodor.sdk.other;

import java.util.HashMap;
import java.util.Map;

/**
 * Background workers by id; an id runs at most once at a time.
 */
public class WorkerPool {

    private static WorkerPool instance;
    private final Map<String, WorkerThread> workers = new HashMap<>();

    public static synchronized WorkerPool getInstance() {
        if (instance == null) {
            instance = new WorkerPool();
        }
        return instance;
    }

    public synchronized WorkerThread getWorker(String id) {
        return workers.get(id);
    }

    /** Starts the task for the sink, which keeps the worker; null when the id still runs. */
    public WorkerThread createWorker(String id, QueuedTask task, WorkerSink sink, Object[] args) {
        return start(id, task, args);
    }

    public void submit(String id, BaseTask task) {
        start(id, task, new Object[0]);
    }

    private synchronized WorkerThread start(String id, BaseTask task, Object[] args) {
        if (workers.containsKey(id)) {
            return null;
        }
        WorkerThread worker = new WorkerThread(id, task, args);
        workers.put(id, worker);
        worker.start();
        return worker;
    }

    synchronized void remove(String id, WorkerThread worker) {
        if (workers.get(id) == worker) {
            workers.remove(id);
        }
    }
}
