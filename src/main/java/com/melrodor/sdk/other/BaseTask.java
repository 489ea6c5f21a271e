package com.melrodor.sdk.other;

/**
 * Work run on a WorkerThread; onWorkerDone gets the result on that thread.
 */
public abstract class BaseTask {

    public abstract Object doInBackground(Object... params);

    public void onWorkerDone(Object result, WorkerThread worker) {
    }
}
