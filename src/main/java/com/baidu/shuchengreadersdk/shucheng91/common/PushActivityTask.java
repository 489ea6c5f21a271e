/*
 * Passes the activity to owner.remove, increments the owner's size, then pushes the activity onto
 * the owner's list. It returns push's result, or null when there is no list.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PushActivityTask extends StackTrimTask<BaseActivity> {
    final BaseActivity activity;
    final ActivityStack owner;

    PushActivityTask(ActivityStack owner, ActivityStack stack, BaseActivity activity) {
        super(stack);
        this.owner = owner;
        this.activity = activity;
    }
    
    @Override
    public BaseActivity compute() {
        return pushActivity();
    }
    
    public BaseActivity pushActivity() {
        owner.remove(activity);
        owner.size += 1;
        if (owner.activities != null) {
            return owner.activities.push(activity);
        }
        return null;
    }
}
