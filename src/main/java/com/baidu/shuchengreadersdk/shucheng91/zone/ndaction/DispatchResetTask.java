/*
 * Timer task that stops the dispatcher's timer and clears the shared current request, so the next
 * identical request dispatches again.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import java.util.TimerTask;

class DispatchResetTask extends TimerTask {
	
	final NdActionDispatcher dispatcher;
	
	DispatchResetTask(NdActionDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
	
	@Override
	public void run() {
		dispatcher.cancelTimer();
		NdActionDispatcher.currentRequest = null;
	}

}
