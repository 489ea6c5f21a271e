package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PeekTopTask extends StackTrimTask<BaseActivity> {
    final ActivityStack stack4;

    PeekTopTask(ActivityStack owner, ActivityStack stack) {
        super(stack);
        stack4 = owner;
    }
    
    @Override
    public BaseActivity compute() {
        return peekTop();
    }
    
    /**
     * Returns the top activity without removing it. Returns null when the stack is null or empty,
     * so callers must check for null.
     */
    public BaseActivity peekTop() {
        if (stack4.activities != null && !stack4.activities.isEmpty()) {
            return stack4.activities.peek();
        }
        return null;
    }
}
