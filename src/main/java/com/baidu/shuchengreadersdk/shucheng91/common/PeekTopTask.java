/*
 * Returns activities.peek() from the owner without changing the list. A null or empty list gives
 * null, and size is not consulted.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class PeekTopTask extends StackTrimTask<BaseActivity> {
    final ActivityStack owner;

    PeekTopTask(ActivityStack owner, ActivityStack stack) {
        super(stack);
        this.owner = owner;
    }
    
    @Override
    public BaseActivity compute() {
        return peekTop();
    }
    
    public BaseActivity peekTop() {
        if (owner.activities != null && !owner.activities.isEmpty()) {
            return owner.activities.peek();
        }
        return null;
    }
}
