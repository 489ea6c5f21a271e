/*
 * Stoppable task that, when run, puts the reader activity of its auto-paging thread owner into the
 * disabled state.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;

class DisableRunnable extends StoppableRunnable {

    final AutoPageThread owner;
    DisableRunnable(AutoPageThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setEnabledState(false);
    }
}
