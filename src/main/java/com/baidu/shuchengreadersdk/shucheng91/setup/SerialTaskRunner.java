/*
 * Queues Runnables and runs each one once, in posting order, on one thread that start2 launches
 * after the delay. state moves from 0 to 1 in start2, then to 2 after the drain; warnIfRunning
 * only logs a late post or start and does not block it. postTo falls back to one new thread per
 * job when no runner is given.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

import com.nd.android.pandareaderlib.util.Logger2;

import java.util.LinkedList;

/**
 * 顺序执行的延时任务处理器
 */
public class SerialTaskRunner
{
    /**
     * 等待任务
     */
    LinkedList< Runnable> pendingTasks;
    /**
     * 开始执行前的延迟
     */
    private long             delayMillis;

    /**
     * 状态
     * 0 未开始
     * 1 执行中
     * 2 已结束
     */
    int state = 0;

    /**
     *
     *
     * @param delayMillis 开始执行前的延迟（毫秒）
     */
    public SerialTaskRunner(long delayMillis)
    {
        this.delayMillis = delayMillis;
        pendingTasks = new LinkedList< Runnable>();
    }

    /**
     * 提交任务
     */
    public void post(final Runnable job)
    {
        if(null != job)
        {
            warnIfRunning();
            // offer appends at the tail and the drain polls from the head, which gives the
            // first-in-first-out order.
            pendingTasks.offer(job);
        }
    }

    // 发出提醒
    public void warnIfRunning()
    {
        if(0 != state)
        {
            Logger2.logError("taskExecutor runned!");
        }
    }

    // 任务开始执行
    public void start2()
    {
        warnIfRunning();
        // state is set before the thread starts, so a post made after this point is logged.
        state = 1; // 启动发令
        new Thread(new QueueDrainTask(this)).start();
    }

    /**
     * 清空并释放任务队列
     */
    public void clearPending()
    {
        try
        {
            if(null != pendingTasks)
            {
                pendingTasks.clear();
                // After the drain the queue is null; the drain loop checks for null before using
                // it.
                pendingTasks = null;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 开始执行前等待
     */
    final void awaitDelay()
    {
        try
        {
            // 执行所有任务前先延迟一次
            Thread.sleep(delayMillis);
        }
        catch(Exception ex)
        {
            Logger2.error(ex);
        }
    }

    /**
     * 没有执行器时新开线程执行，否则提交给执行器
     * @param runner
     * @param job
     */
    public static void postTo(SerialTaskRunner runner, Runnable job)
    {
        if(null != job)
        {
            if(null == runner)
            {
                // Without a runner, the job starts at once on its own thread, with no delay and no
                // ordering against other jobs.
                new Thread(job).start();
            }
            else
            {
                runner.post(job);
            }
        }
    }
}
