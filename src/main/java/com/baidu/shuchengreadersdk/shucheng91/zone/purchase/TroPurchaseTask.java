/*
 * Resume step for TroChapterPayCallback, the same as PurchaseTask: clears batch purchase, then
 * starts the current task only when shouldContinue(true) allows it.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

class TroPurchaseTask implements Runnable {
	final TroChapterPayCallback owner;
	TroPurchaseTask(TroChapterPayCallback owner) {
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
