/*
 * Body of the runner's single thread: it sleeps for the delay, runs the queued jobs first in first
 * out, sets state to 2 and drops the queue.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

class QueueDrainTask implements Runnable {
    final SerialTaskRunner runner;

    QueueDrainTask(SerialTaskRunner runner)
    {
        this.runner = runner;
    }

    public void run()
    {
        runner.awaitDelay();
        // The lock is on the class, so queues from different runners are drained one at a time.
        synchronized (SerialTaskRunner.class)
        {
            while (null != runner.pendingTasks && !runner.pendingTasks.isEmpty())
            {
                Runnable job = runner.pendingTasks.poll();
                if (null != job)
                {
                    job.run();
                }
            }
        }
        runner.state = 2;
        runner.clearPending();
    }
}
