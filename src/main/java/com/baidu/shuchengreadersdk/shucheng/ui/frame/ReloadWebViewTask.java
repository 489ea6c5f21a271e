/*
 * When run, reloads the web view of the fragment held by the given receiver.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

class ReloadWebViewTask implements Runnable {

	final RefreshUrlReceiver receiver;

	ReloadWebViewTask(RefreshUrlReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.fragment.webView.reload();
	}
}
