/*
 * Handles the readajax action by reading the pull_tag parameter and forwarding the request to a
 * PullCallback.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;

/**
 * 阅读ajax
 * 
 *
 */
public class ReadAjaxNdAction extends NdAction {

	@Override
	protected int handleWithoutView(NdActionRequest request,
			NdActionHandler handler, boolean createNdpage) {
		// Always passes false for createNdpage, whatever the caller asked for.
		super.handleWithoutView(request, handler, false);
		
		if (request != null) {
			int tag = NumberUtils.parseIntOrDefault(request.getParam("pull_tag"), -1);

			// -1 marks a missing or unparsable tag, so a literal tag of -1 is never forwarded;
			// nothing happens when no callback is set.
			if (tag != -1 && callback != null) {
				callback.onPullResult(tag, request);
			}
		}
		
		return 0;
	}

	@Override
	public String getActionName() {
		return "readajax";
	}

	private PullCallback callback;
}
