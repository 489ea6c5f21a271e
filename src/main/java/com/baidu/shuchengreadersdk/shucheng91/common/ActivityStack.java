/*
 * Process-wide stack of BaseActivity objects, reached through getInstance, which returns the
 * single instance held by InstanceHolder. The list and its separate size counter are
 * package-visible, so package code such as StackTrimTask reads and changes them directly. Every
 * lookup method builds a task object with this stack and runs it. remove and finishAll walk from
 * the top (last index) down and keep the counter in step with each removal, and static helpers ask
 * ActivityManager whether this app is in front.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.List;
import java.util.Stack;

/**
 * 用于管理Activity堆栈
 */
public class ActivityStack {

	/**
	 * Upper bound that StackTrimTask.run trims the list to when size exceeds it.
	 */
	static final int MAX_STACK_SIZE = 16;

    /**
     * Counter kept apart from activities.size(); the loops below index the list from size - 1, so
     * it must not exceed the list's length.
     */
    int size = 0;
    Stack<BaseActivity> activities = new Stack<BaseActivity>();

	/**
	 * Package-private, so only code in this package, such as InstanceHolder, creates it.
	 */
	ActivityStack() {
		super();
	}

	public static ActivityStack getInstance() {
	    return InstanceHolder.INSTANCE;
	}

	public void clear() {
		if(activities != null)
		activities.clear();
		size = 0;
	}

	public BaseActivity getTop() {
		return new PopActivityTask(this, getInstance()).run();
	}

	public BaseActivity getBelow(BaseActivity activity) {
		return new PeekActivityTask(this, getInstance(), activity).run();
	}

	/**
	 * 判断是否存在
	 */
	public boolean contains(ActivityMatcher activityMatcher) {
		return find(activityMatcher) != null;
	}

	public BaseActivity getCurrent(){
		return new PeekTopTask(this, getInstance()).run();
	}

	public BaseActivity find(ActivityMatcher activityMatcher) {
		return new FindActivityTask(this, getInstance(), activityMatcher).run();
	}

	public BaseActivity getAt(int depth) {
		return new ActivityAtDepthTask(this, getInstance(), depth).run();
	}

	public BaseActivity getRoot() {
		return new TopRunningTask(this, getInstance()).run();
	}

	public BaseActivity popUntil(BaseActivity activity) {
		return new PushActivityTask(this, getInstance(),
			activity).run();
	}

	/**
	 * Activity堆栈的深度
	 */
	public int size() {
	    return size;
	}

    public void logStack() {
        if (activities == null || activities.size() <= 0) {
            return;
        }
        StringBuilder builder = new StringBuilder("[");
        BaseActivity activity;
        // Builds the log from the last index (top) down to index 0, e.g. "[C, B, A]" when A sits
        // at index 0.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activity = activities.get(i);
            if (activity != null) {
                builder.append(activity.getClass().getSimpleName());
                if (i > 0) {
                    builder.append(", ");
                }
            }
        }
        builder.append("]");
        Logger2.log(builder);
    }

	@SuppressWarnings("unused")
    public final BaseActivity remove(BaseActivity target){
	    if(size <= 0 || target == null){
	        return null;
	    }
        BaseActivity activity;
        for(int i = size - 1; i >= 0; i --){
            activity = activities == null || activities.isEmpty() ? null : activities.get(i);
            // Matches by identity, not equals; only the topmost matching entry is removed and
            // returned.
            if(activity != null && activity == target){
                if(activities != null){
                    activities.remove(i);
                    size --;
                }
                return activity;
            }
        }
        return null;
	}

    public static boolean isAppInForeground(){
        RunningTaskInfo info = getTopTask();
        // True when the top activity of the first running task belongs to this package.
        return info != null && ApplicationInit.packageName.equals(info.topActivity.getPackageName());
    }

    public static RunningTaskInfo getTopTask(){
        List<RunningTaskInfo> tasks = getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }

    public static List<RunningTaskInfo> getRunningTasks(int max){
        List<RunningTaskInfo> tasks = null;
        if (max > 0) {
            ActivityManager activityManager = (ActivityManager) ApplicationInit.appContext.getSystemService(Context.ACTIVITY_SERVICE);
            try {
                // Any Throwable from the system call is swallowed and null is returned; a max of
                // zero or less also yields null.
                tasks = activityManager.getRunningTasks(max);
            } catch (Throwable e) {
                // 获取失败时返回null
            }
        }
        return tasks;
    }

    public void finishAll(){
	    BaseActivity activity;
	    // Example: with size 3 it removes index 2, 1 and 0, finishing each, and leaves size at 0;
	    // with size 0 it kills the current process instead.
	    if(size > 0){
            for(int i = size - 1; i >= 0; i --){
            	activity = activities == null || activities.isEmpty() ? null : activities.get(i);
            	if(activities != null){
            		activities.remove(i);
            		size --;
            	}
            	if(activity != null) activity.finish();
            }
        }else{
            android.os.Process.killProcess(android.os.Process.myPid());
        }
	}
}
