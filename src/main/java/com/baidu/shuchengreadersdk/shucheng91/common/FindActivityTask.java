/*
 * Searches the owner's activity list from the last index down to 0 and returns the first activity
 * the ActivityMatcher accepts. It returns null when none matches or size is 0.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class FindActivityTask extends StackTrimTask<BaseActivity> {
    final ActivityStack owner;
    final ActivityMatcher filter;

    FindActivityTask(ActivityStack owner, ActivityStack stack, ActivityMatcher filter) {
        super(stack);
        this.owner = owner;
        this.filter = filter;
    }
    
    @Override
    public BaseActivity compute() {
        return findMatching();
    }
    
    public BaseActivity findMatching() {
        if (owner.size > 0) {
            // Because the scan starts at the end, the entry nearest the last index wins when
            // several match.
            for (int i = owner.size - 1; i >= 0; i--) {
                BaseActivity activity = owner.activities.get(i);
                if (filter.matches(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }
}
