/*
 * Looks up the activity a given depth below the last entry of the owner's activity list, with
 * depth 0 giving the last index; a depth outside the list gives null.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

class ActivityAtDepthTask extends StackTrimTask<BaseActivity> {
    final ActivityStack owner;
    final int depth;
    ActivityAtDepthTask(ActivityStack owner, ActivityStack stack, int depth) {
        super(stack);
        this.owner = owner;
        this.depth = depth;
    }
    
    @Override
    public BaseActivity compute() {
        return getAtDepth();
    }
    
    public BaseActivity getAtDepth() {
        BaseActivity activity = null;
        if (owner.size > 0) {
            // Counts back from the end: with size 5, depth 0 gives index 4, depth 4 gives index 0,
            // and depth 5 gives -1, which fails the range check and returns null.
            int i = owner.size - depth - 1;
            if (i >= 0 && i < owner.size) {
                activity = owner.activities.get(i);
            }
        }
        return activity;
    }
}
