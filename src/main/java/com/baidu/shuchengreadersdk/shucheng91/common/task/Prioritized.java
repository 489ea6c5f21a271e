/*
 * Base for work items ordered first by priority and then by order, both ints. Higher values
 * compare as smaller, so an ascending priority queue hands them out first.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

public class Prioritized implements Comparable {
	@Override
	public int compareTo(Object o) {
		// The cast means comparing with anything that is not a Prioritized throws
		// ClassCastException.
		return comparePriority((Prioritized) o);
	}
	
	private int priority;
	private int order;
	
	public Prioritized() {
		this(0);
	}
	
	public Prioritized(int priority) {
		this(priority, 0);
	}
	
	public Prioritized(int priority, int order) {
		this.priority = priority;
		this.order = order;
	}
	
	public int getPriority() {
		return priority;
	}
	
	public void cancel() {
		// need override by sub-class
	}
	
	/**
	 * Returns -1 when this item should run first. For example, priority 5 against 3 gives -1; with
	 * equal priorities, order 2 against 1 gives -1; a null argument also sorts after this.
	 */
	public int comparePriority(Prioritized o) {
		if (this == o) {
			return 0;
		}
		if (o == null) {
			return -1;
		}
		if (priority > o.priority) {
			return -1;
		}
		if (priority < o.priority) {
			return 1;
		}
		if (order > o.order) {
			return -1;
		}
		if (order < o.order) {
			return 1;
		}
		return 0;
	}
}
