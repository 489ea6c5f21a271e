/*
 * Runs TaskRunner callbacks on the handler's thread: what 1 passes the arguments from sendMessage
 * to onComplete, and what 2 reports a finished QueuedTask's result to onResult, then lets its
 * DelayedTask, if any, schedule the next run.
 */
package com.melrodor.sdk.other;

import android.os.Handler;
import android.os.Message;

class TaskHandler extends Handler {
		
		final TaskRunner owner;
		
		TaskHandler(TaskRunner runner) {
			owner = runner;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				//complete
				owner.onComplete((Object[])msg.obj);
			} else if (msg.what == 2) {
				QueuedTask tw = (QueuedTask)msg.obj;
				if(tw.isActive()){
					owner.onResult(tw.getResult(),tw.getTaskId());
				}
				// This runs whether or not the task is active, so a repeating task keeps its
				// schedule even when its result is not reported.
				if(tw.delayedTask != null) tw.delayedTask.scheduleNext();
			}
		}
		
	}
