/*
 * Downloads a book's chapter list page by page, one page of up to 20 chapters per advance call,
 * until the server's page count is reached. prepare resets paging and requires a chapter store,
 * book key and book id. advance fetches the page, refreshes pageCount from the store and downloads
 * each chapter missing from disk, buying licensed ones already purchased and ending the task at
 * the first licensed one that is not. hasMoreChapters compares the next page number with
 * pageCount.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;

public class ChapterListDownloadTask extends ChapterAdvancer {

	private int pageIndex = 1;
	private int pageCount = 1;

	public ChapterListDownloadTask(String bookKey, String bookName) {
		super(bookKey, bookName);
	}

	@Override
	public boolean prepare() {
		pageIndex = 1;
		pageCount = 1;

		boolean success = (chapterStore != null && !TextUtils.isEmpty(getBookKey()) && !TextUtils
				.isEmpty(getBookId()));

		if (success) {
			setCoverUrl(ApplicationInit.appContext.getString(R.string.sc_start_free_chapter_download));
		}
		return success;
	}

	// Downloads the chapters of the next page of the chapter list
	@Override
	public void advance() throws Exception {
		int chapterCount = 0;
		String bookKey = getBookKey();
		String chapterListUrl = NetParameters.getChapterListUrl(bookKey, pageIndex, 20, 0);

		// Advanced before loading, so during and after this call pageIndex already names the next
		// page; the progress formulas below rely on that.
		pageIndex++;

		ChapterInfo[] chapters = chapterStore.loadChapters(chapterListUrl, getBookKey(), getBookId());

		// The store reports the total page count after each load, so hasMoreChapters follows the
		// latest value.
		pageCount = chapterStore.getPageNum();

		// An empty or null page aborts the run with a toast chosen by network state.
		if (chapters == null || chapters.length <= 0) {
			ToastUtil.showShortRes(
					com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error : R.string.sc_common_message_netConnectFail
					);
			throw new Exception("download fail!");
		} else {
			for (ChapterInfo chapterInfo : chapters) {
				// Network state is checked for each chapter; losing it throws with the book id and
				// the next page number.
				if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {

					chapterCount++;
					if (chapterInfo != null) {
						if (canDownload(chapterInfo)) {
							String chapterPath = ChapterManager.getChapterPath(chapterInfo);
							if (TextUtils.isEmpty(chapterPath)) {

								if (chapterInfo.isLicensed()) {

									int resType = ResTypeParser.parseResType(getBookName());
									// A licensed chapter not yet purchased marks the task finished
									// and stops the page loop, so later chapters on the page are
									// not tried.
									if (PaymentHelper.isChapterPurchased(bookKey, resType, chapterInfo)) {
										buyAndDownload(chapterInfo, true);
									} else {
										setFinished(true);
										break;
									}
								} else {
									downloadIfNeeded(chapterInfo);
								}
								String progressKey = DownloadManager2.buildProgressKey(
										chapterInfo.getResourceId(), chapterInfo.getChapterName()
										);
								DownloadManager2.removeProgress(progressKey);
								if (listener != null) {
									listener.onChapterFailed(chapterInfo.getPageIndexValue(), progressKey);
								}
								// A stop request takes effect between chapters.
								if (!running) {
									break;
								}
							}
						}
					}

					if (listener != null) {
						// Progress mixes this page's fraction with finished pages. Example:
						// pageCount 4, on page 2 (pageIndex now 3), chapter 10 of 20: 10*100/20/4
						// = 12.5, cast to 12, plus (3-2)*100/4 = 25, gives 37.
						int progress = (int) (chapterCount * 100.0f / chapters.length / pageCount);
						if (pageIndex > 2) {
							progress += (pageIndex - 2) * 100 / pageCount;
						}
						listener.onProgress(progress);
						reportStatus(progress);
					}
					notifyFinished();
				} else {
					throw new Exception(
							"net connect fail: bookname: " + getBookId() + ", pageIndex: " + pageIndex
							);
				}

			}
		}

		if (listener != null && running) {
			// End-of-page value: with pageIndex 3 and pageCount 4 this reports 50.
			int progress = (pageIndex - 1) * 100 / pageCount;
			listener.onProgress(progress);
			reportStatus(progress);
		}
	}

	@Override
	public void finishDownload() {
		super.finishDownload();
		DownloadManager2.clearProgress();
	}

	@Override
	public boolean hasMoreChapters() {
		if (pageIndex <= pageCount) {
			return true;
		}
		return false;
	}

	@Override
	public String getBookName() {
		return super.getBookName();
	}
}
