/*
 * Counterpart of the disabling task: when run, it sets the reader activity of its auto-paging
 * thread owner back to the enabled state.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;

class EnableRunnable extends StoppableRunnable {

    final AutoPageThread owner;

    EnableRunnable(AutoPageThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setEnabledState(true);
    }
}
