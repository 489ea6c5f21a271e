/*
 * Returns the activity nearest the last index of the owner's list that is non-null and not
 * finishing, scanning down to index 0. It returns null when none qualifies or size is 0.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class TopRunningTask extends StackTrimTask<BaseActivity> {
    final ActivityStack owner;

    TopRunningTask(ActivityStack owner, ActivityStack stack) {
        super(stack);
        this.owner = owner;
    }
    
    @Override
    public BaseActivity compute() {
        return findTopRunning();
    }
    
    public BaseActivity findTopRunning() {
        if (owner.size > 0) {
            for (int i = owner.size - 1; i >= 0; i--) {
                BaseActivity activity = owner.activities.get(i);
                // Null entries and activities that are already finishing are skipped.
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }
}
