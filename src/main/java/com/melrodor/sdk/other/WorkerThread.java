package com.melrodor.sdk.other;

/**
 * Runs one task; a value delivered while it runs stands as the result when the task returns none.
 */
public class WorkerThread extends Thread {

    private final String id;
    private final BaseTask task;
    private final Object[] args;
    private volatile Object delivered;

    WorkerThread(String id, BaseTask task, Object[] args) {
        this.id = id;
        this.task = task;
        this.args = args;
    }

    public void deliver(Object value) {
        delivered = value;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            result = task.doInBackground(args);
        } catch (Exception e) {
            ErrorLogger.log(this, e);
        } finally {
            WorkerPool.getInstance().remove(id, this);
            task.onWorkerDone(result != null ? result : delivered, this);
        }
    }
}
