/*
 * Records redirect targets by appending each redirect URL to the shared builder, which starts with
 * the requested URL; CompleteListener later reports the builder's full text.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnReDirectListener;

class RedirectListener implements OnReDirectListener {
	final StringBuilder builder;
	final Downloader outer;
	RedirectListener(Downloader outer, StringBuilder builder) {
		this.outer = outer;
		this.builder = builder;
	}

	@Override
	public void onReDirectListener(int taskID, String url) {
		builder.append(url);
	}
}
