/*
 * Holds the pausing activity and its serviceBound flag for the delayed power check.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

class PauseArgs {
    final BaseActivity activity;
    public boolean serviceBound;

    public PauseArgs(BaseActivity activity, boolean serviceBound) {
        this.activity = activity;
        this.serviceBound = serviceBound;
    }
}
