/*
 * Base ActivityGroup that registers its creation with ActivityTracker and plays slide transitions
 * on entry and on finish. It forwards its own pause and resume to the embedded activities through
 * a LocalActivityManager fetched on first use. It also keeps one Stack per integer key, created on
 * first request and reused afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;

import java.util.Stack;

public abstract class AbstractActivityGroup extends ActivityGroup {
	private LocalActivityManager localActivityManager;
	private boolean hasStarted = false;
	private boolean hasFinished = false;

	private SparseArray<Stack<Object>> activityStacks;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityStacks = new SparseArray<Stack<Object>>();
		ActivityTracker.onActivityCreated();
		// Called in onCreate so the slide-in applies to the transition that opened this activity.
		overrideEnterAnimation();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);

	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must follow finish to affect the closing transition, hence the
		// order.
		overrideExitAnimation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (localActivityManager == null) {
				localActivityManager = getLocalActivityManager();
			}
			// isFinishing tells the embedded activities whether the group itself is finishing; any
			// failure is printed and the pause goes on.
			localActivityManager.dispatchPause(isFinishing());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			if (localActivityManager == null) {
				localActivityManager = getLocalActivityManager();
			}

			localActivityManager.dispatchResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Stack<Object> getActivityNameStack(int stackKey) {
		// Before onCreate no map exists, so callers get null.
		if (activityStacks == null) {
			return null;
		}

		Stack<Object> innerActivityStack = activityStacks.get(stackKey);
		if (innerActivityStack == null) {
			innerActivityStack = new Stack<Object>();
			activityStacks.put(stackKey, innerActivityStack);
		}
		return innerActivityStack;
	}
	
	protected void overrideEnterAnimation() {
		overridePendingTransition(R.anim.sc_slide_in_from_right, R.anim.sc_out_to_left);
	}
	
	protected void overrideExitAnimation() {
		overridePendingTransition(R.anim.sc_in_from_left, R.anim.sc_slide_out_to_right);
	}

}
