/*
 * Runnable base class whose stop does nothing unless a subclass overrides it.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

public abstract class StoppableRunnable implements Runnable {
   public void stop() {
   }
}
