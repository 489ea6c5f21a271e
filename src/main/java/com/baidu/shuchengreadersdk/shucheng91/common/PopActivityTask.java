/*
 * Pops an activity from the owner's list and returns it, or returns null when the list is null or
 * empty.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PopActivityTask extends StackTrimTask<BaseActivity> {
    final ActivityStack owner;

    PopActivityTask(ActivityStack owner, ActivityStack stack) {
        super(stack);
        this.owner = owner;
    }
    
    @Override
    public BaseActivity compute() {
        return popActivity();
    }
    
    public BaseActivity popActivity() {
        BaseActivity baseActivity = null;
        if (owner.activities != null && !owner.activities.isEmpty()) {
            baseActivity = owner.activities.pop();
        }
        // size drops only when something was actually popped, which keeps it in step with the
        // list.
        if (baseActivity != null) {
            owner.size--;
        }

        return baseActivity;
    }
}
