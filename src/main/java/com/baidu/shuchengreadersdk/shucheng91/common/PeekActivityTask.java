/*
 * Despite its name, it removes the given activity from the owner by delegating to owner.remove,
 * and returns that call's result.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PeekActivityTask extends StackTrimTask<BaseActivity> {
    final BaseActivity activity;
    final ActivityStack owner;

    PeekActivityTask(ActivityStack owner, ActivityStack stack, BaseActivity activity) {
        super(stack);
        this.owner = owner;
        this.activity =  activity;
    }
    
    @Override
    public BaseActivity compute() {
        return peekActivity();
    }
    
    public BaseActivity peekActivity() {
        return owner.remove(activity);
    }
}
