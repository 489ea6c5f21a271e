package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PushActivityTask extends StackTrimTask<BaseActivity> {
    final BaseActivity activity;
    final ActivityStack stack8;

    PushActivityTask(ActivityStack owner, ActivityStack stack, BaseActivity activity) {
        super(stack);
        stack8 = owner;
        this.activity = activity;
    }
    
    @Override
    public BaseActivity compute() {
        return pushActivity();
    }
    
    public BaseActivity pushActivity() {
        // Removing first moves an activity that is already present to the top instead of adding a
        // duplicate. Returns the pushed activity, or null without a backing stack.
        stack8.remove(activity);
        stack8.size += 1;
        if (stack8.activities != null) {
            return stack8.activities.push(activity);
        }
        return null;
    }
}
