/*
 * Abstract job runner whose subclasses implement execute, run on WorkerThreads from WorkerPool,
 * and override the on-hooks. enqueue starts a worker while fewer than maxConcurrent are active and
 * otherwise parks the task in pendingTasks. When a worker finishes, QueuedTask removes it and
 * calls drainPending to start the oldest pending task. postDelayed and DelayedTask give timed,
 * repeating runs through the handler, and three per-instance tag strings act as separate locks for
 * the pending list, the delayed list and worker removal.
 */
package com.melrodor.sdk.other;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class TaskRunner implements WorkerSink{

	private final int modeOne = 1;
	private final int modeTwo = 2;
	
	private boolean allowQueue = true;
	private int maxConcurrent;
	Handler handler;
	ConcurrentLinkedQueue<WorkerThread> workers;
	private LinkedList<QueuedTask> pendingTasks;
	private ConcurrentLinkedQueue<DelayedTask> delayedTasks;
	private String waitingTag = "";
	private String postTag = "";
	String runningTag = "";
	
	public TaskRunner() {
		this(Integer.MAX_VALUE);
	}
	
	public TaskRunner(int maxConcurrent){
		this.maxConcurrent = maxConcurrent;
		// Each tag is a new string built from hashCode, so every instance locks on its own objects
		// rather than on the shared empty literal.
		waitingTag = hashCode() + "WAITING";
		postTag = hashCode() + "_POST";
		runningTag = hashCode() + "_RUNNING";
		// A TaskHandler made with no looper binds to the current thread's Looper, so the runner
		// must be created on a thread that has one, and message callbacks run there.
		handler = new TaskHandler(this);
		workers = new ConcurrentLinkedQueue<WorkerThread>();
		pendingTasks = new LinkedList<QueuedTask>();
		delayedTasks = new ConcurrentLinkedQueue<DelayedTask>();
	}

	String enqueueWithCallback(String tid, DelayedTask delayedtask, Object[] arguments) {
		return enqueue(tid, true, delayedtask, arguments);
	}
	
	/**
	 * @param wait 排队还是并发
	 */
	private synchronized String enqueue(String token,boolean wait,DelayedTask delayedtask, Object... arguments) {
		onPrepare();
		QueuedTask newTask = new QueuedTask(this);
		// A null token falls back to the new task's hash code, and that id is what the method
		// returns.
		if(token == null){
			token = String.valueOf(newTask.hashCode());
		}
		newTask.delayedTask = delayedtask;
		newTask.queued = wait;
		newTask.taskId = token;
		try {
			if (workers.size() < maxConcurrent) {
				if (!wait) {
					// With wait false a token that already has a worker, here or in the pool, is
					// silently skipped; with wait true a new worker is always created.
					if (findWorker(token) == null && WorkerPool.getInstance().getWorker(token) == null) {
						WorkerThread wt = WorkerPool.getInstance().createWorker(token,newTask, this, arguments);
						if(wt != null){
	                        wt.setName(token);
	                        workers.add(wt);
						} else {
							onError(token,arguments);
						}
					}
				} else {
					WorkerThread wt = WorkerPool.getInstance().createWorker(token,newTask,this,arguments);
					if(wt != null){
                        wt.setName(token);
                        workers.add(wt);
                    }else {
						onError(token, arguments);
                    }
				}
			} else {
				// onError runs even when the task was queued, so a parked task reports an error
				// first and starts later from drainPending.
				if(allowQueue){
                    newTask.args = arguments;
                    synchronized (waitingTag) {
                        pendingTasks.add(newTask);
                    }
                }
				onError(token,arguments);
			}
		} catch (Exception ex) {
			ErrorLogger.log(this, ex);
		}
		return token;
	}
	
	/**
	 * The oldest pending task is restarted: a plain one goes back through enqueue, which now
	 * usually fits because the finished worker was already removed, and one with a DelayedTask is
	 * reposted instead. onCancel then gets the restarted task's token and arguments.
	 */
	synchronized void drainPending(QueuedTask finishedTask) {
		synchronized (waitingTag) {
			if (pendingTasks.size() > 0&&allowQueue) {
				QueuedTask tw = pendingTasks.remove(0);
				if (tw.delayedTask == null) {
					enqueue(tw.taskId, tw.queued, tw.delayedTask, tw.args);
				} else {
					schedule(tw.delayedTask);
				}
				onCancel(tw.taskId, tw.args);
			}
			if (!allowQueue) onProgress(finishedTask.getArgs());
		}
	}
	
	private void addDelayed(DelayedTask delayedtask) {
		synchronized (postTag) {
			delayedTasks.add(delayedtask);
		}
	}
	
	void removeDelayed(DelayedTask delayedtask) {
		synchronized (postTag) {
			// Removing the handler callback as well stops a run already posted from firing after
			// the task leaves the list.
			handler.removeCallbacks(delayedtask);
			delayedTasks.remove(delayedtask);
		}
	}

	private DelayedTask findDelayed(String tid) {
		synchronized (postTag) {
			DelayedTask dt = null;
			Iterator<DelayedTask> it = delayedTasks.iterator();
			while (it.hasNext()) {
				dt = it.next();
				if (dt.taskId.equals(tid)) {
					return dt;
				}
			}
			return null;
		}
		
	}
	
	/**
	 * Unlike postDelayed, this does not record the task in delayedTasks, so findDelayed and
	 * isRunning do not see it.
	 */
	private String schedule(DelayedTask delayedtask) {
		handler.postDelayed(delayedtask, delayedtask.delay);
		return delayedtask.taskId;
	}
	
	private WorkerThread findWorker(String tid) {
		synchronized (workers) {
			WorkerThread wt = null;
			Iterator<WorkerThread> it = workers.iterator();
			while (it.hasNext()) {
				wt = it.next();
				if (wt.getName() != null&&wt.getName().equals(tid)) {
					return wt;
				}
			}
			return null;
		}
	}
	
	public abstract Object execute(Object... arguments);
	
	
	public void onComplete(Object... arguments){};
	
	public void onError(String token,Object... arguments){};

	public void onCancel(String token,Object... arguments){};
	
	public synchronized void onProgress(Object... arguments){};
	
	public void onResult(Object result,String token){};
	
	public void onPrepare(){};
	
	/**
	 * Safe to call from execute on a worker thread because the message hands the arguments to
	 * onComplete on the handler's thread.
	 */
	public final void sendMessage(Object... arguments){
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = arguments;
		msg.sendToTarget();
	}

	public String startTask(String token,boolean wait,Object... arguments){
		return enqueue(token, wait, null,arguments);
	}
	
	public String startTaskDefault(String token,Object... arguments){
		return startTask(token, true, arguments);
	}
	
	/**
	 * The first run comes after delay milliseconds; each run enqueues with wait true, and its
	 * result triggers scheduleNext.
	 */
	public void postDelayed(int delay,String token,Object... arguments) {
		DelayedTask dt = new DelayedTask(this, token, arguments);
		dt.setDelay(delay);
		handler.postDelayed(dt, delay);
		addDelayed(dt);
	}
	
	/**
	 * A token counts as running if it has a local worker, a pool worker, a recorded delayed task
	 * or a pending entry.
	 */
	public synchronized boolean isRunning(String tid) {
		return findWorker(tid) != null
				|| WorkerPool.getInstance().getWorker(tid) != null
				|| findDelayed(tid) != null || hasPending(tid);
	}
	
	/**
	 * Only workers tracked in this runner's list are reached; false means no worker with that
	 * token is tracked here.
	 */
	public synchronized boolean deliverResult(String token,Object result){
		WorkerThread wt = findWorker(token);
		if (wt != null) {
			wt.deliver(result);
			return true;
		}
		return false;
	}
	
	public boolean hasPending(String tid) {
		synchronized (waitingTag) {
			if (tid != null) {
				Iterator<QueuedTask> it = pendingTasks.iterator();
				while (it.hasNext()) {
					QueuedTask qt = it.next();
					if (qt.getTaskId() != null && qt.getTaskId().equals(tid)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	@Override
	public synchronized void addWorker(WorkerThread worker) {
		workers.add(worker);
	}

}
