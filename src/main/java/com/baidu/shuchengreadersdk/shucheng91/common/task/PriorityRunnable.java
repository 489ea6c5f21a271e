/*
 * Runnable base carrying a priority and order; PriorityThreadPool.submit rejects any other
 * Runnable.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

public abstract class PriorityRunnable extends Prioritized implements Runnable {}
