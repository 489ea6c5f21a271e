/*
 * Runs on the main thread after payment: turns batch purchase off, then starts the current task
 * only if its shouldContinue(true) check passes.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

class PurchaseTask implements Runnable {
	final PurchaseCallback owner;
	PurchaseTask(PurchaseCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		DownloadManager2.setBatchPurchase(false);
		ChapterAdvancer downloadTask = DownloadManager2.getTask();
		if (downloadTask != null && downloadTask.shouldContinue(true)) {
			DownloadManager2.startTask();
		}
	}
}
