package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PopActivityTask extends StackTrimTask<BaseActivity> {
    final ActivityStack stack2;

    PopActivityTask(ActivityStack owner, ActivityStack stack) {
        super(stack);
        stack2 = owner;
    }
    
    @Override
    public BaseActivity compute() {
        return popActivity();
    }
    
    /**
     * Removes and returns the top activity. Returns null when the stack is null or empty.
     */
    public BaseActivity popActivity() {
        BaseActivity baseActivity = null;
        if (stack2.activities != null && !stack2.activities.isEmpty()) {
            baseActivity = stack2.activities.pop();
        }
        // size is decremented only when something was actually popped, which keeps it in step with
        // the stack.
        if (baseActivity != null) {
            stack2.size--;
        }

        return baseActivity;
    }
}
