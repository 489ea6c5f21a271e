/*
 * Process-wide pair of independent counters that each hand out 1, 2, 3 and so on. The synchronized
 * methods keep every number unique across threads, and resetCounters sets both back to 1.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

public class SequenceCounter {
	
	public static SequenceCounter getInstance() {
		return Holder.instance;
	}
	
	static class Holder {
		static final SequenceCounter instance = new SequenceCounter();
	}
	
    SequenceCounter() {
    	initCounters();
    }
	
    private void initCounters() {
    	sequenceA = 1;
    	sequenceB = 1;
    }
	
	private int sequenceA;
	
	private int sequenceB;

	public synchronized int nextSequenceA() {
		// Returns the current value and then increments it, so the first call yields 1; past
		// Integer.MAX_VALUE it wraps to a negative value.
		return sequenceA ++;
	}
	
	public synchronized int nextSequenceB() {
		return sequenceB ++;
	}
	
	public synchronized void resetCounters() {
		initCounters();
	}
	
}
