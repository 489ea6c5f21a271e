/*
 * Downloads a bounded batch of chapters that are not yet on disk, buying the licensed ones in one
 * request first. loadChapters collects up to 20 missing chapters from a given array and the
 * chapter-list pages after it. shouldContinue asks the server for the batch's total price and
 * decides whether to go on. prepare performs the purchase, keeps the server's per-chapter results
 * and trims licensed chapters it did not return. advance then downloads one chapter per call while
 * hasMoreChapters holds, so prepare must run after loadChapters and before advance, which relies
 * on the cursor, count and purchase map that prepare sets.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.net.MultipartBuilder;
import com.baidu.shuchengreadersdk.shucheng91.net.FormPart;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatchDownloadTask extends ChapterAdvancer {

	/**
	 * Comma-joined ids from DownloadManager2.joinChapterIds, rebuilt from chapters by both
	 * shouldContinue and prepare and sent as the chpids form field.
	 */
	private String chapterIds;
	private int startPage = 1;
	private int endPage = 1;
	private int startIndex = -1;
	/**
	 * Cursor into chapters for advance; prepare resets it to 0 and fixes totalCount to the list
	 * size at its end.
	 */
	private int currentIndex2;
	private int totalCount;
	/**
	 * Results of the last successful purchase, keyed by chapter resource id; the value for a
	 * licensed chapter is passed to downloadChapter as vips, and a missing key makes prepare drop
	 * that chapter.
	 */
	private HashMap<String, String> purchasedResults;

	public BatchDownloadTask(String bookKey, String bookName) {
		super(bookKey, bookName);
	}

	// endIndex is not used
	public void setRange(int startIndex, int startPage, int endPage, int endIndex) {
		// startIndex is a position in the array later given to loadChapters, and that array stands
		// for page startPage.
		this.startIndex = startIndex;
		this.startPage = startPage;
		this.endPage = endPage;
	}

	// Collects up to 20 chapters that are not downloaded yet, starting at startIndex and
	// continuing on the following pages up to endPage
	@Override
	public void loadChapters(ChapterInfo[] sourceChapters, String lastChapterId) throws Exception {
		// Budget of chapters still to collect; isNewChapter adds a chapter only when
		// ChapterManager reports no local path, so downloaded ones cost nothing. Example: from
		// startIndex 15 of a 20-entry array with nothing downloaded, indices 15 to 19 take 5,
		// leaving 15 for the next pages.
		int remains = 20;
		setLastChapterId(lastChapterId);
		chapters = new ArrayList<ChapterInfo>(remains);
		boolean first = false;
		if (sourceChapters != null && sourceChapters.length > 0 && startIndex <= sourceChapters.length) {
			for (int i = startIndex; i < sourceChapters.length; i++) {
				if (isNewChapter(sourceChapters[i])) {
					remains--;
					if (remains < 0 || remains == 0) {
						break;
					}
				}
			}
			// Once the array is used it counts as startPage, so page fetching begins one page
			// later; first is set even when startIndex equals the length and no entry is read.
			first = true;
		}
		int page = startPage;
		if (first) {
			page++;
		}
		if (!(remains < 0 || remains == 0) && page <= endPage) {
			for (; page <= endPage; page++) {
				// Pages are fetched 20 chapters at a time through chapterStore; a null or empty
				// page is skipped, and reaching 20 chapters returns at once.
				String chapterUrl = NetParameters.getChapterListUrl(getBookKey(), page, 20, 0);
				ChapterInfo[] infos = chapterStore.loadChapters(chapterUrl, getBookKey(), getBookId());
				if (infos == null || infos.length <= 0) {
					continue;
				}
				for (int index = 0; index < infos.length; index++) {
					if (isNewChapter(infos[index])) {
						remains--;
						if (remains < 0 || remains == 0) {
							return;
						}
					}
				}
			}
		}
	}

	private boolean isNewChapter(ChapterInfo chapterInfo) {
		if (chapterInfo != null && TextUtils.isEmpty(ChapterManager.getChapterPath(chapterInfo))) {
			return chapters.add(chapterInfo);
		}
		return false;
	}

	@Override
	public boolean shouldContinue(boolean nextStage) {
		ChapterInfo chapterInfo = null;
		String title = null;
		String message = null;

		boolean next = false;
		chapterIds = DownloadManager2.joinChapterIds(chapters);

		if (chapters != null && chapters.size() > 0) {
			chapterInfo = chapters.get(0);
		}

		ResultMessage result = null;
		// With nothing to buy the result is code 0 and the task goes on without a price request.
		if (chapterInfo == null || TextUtils.isEmpty(chapterIds)) {
			result = new ResultMessage(0);
			next = true;
		} else {
			String priceListUrl = NetParameters.getSumPriceUrl(chapterInfo.getBookId(), title, message, getBookCover(), isPaused());
			String priceListPath = PathUtil.getPath("/temp/download.xml");
			result = PaymentHelper.sumBatchPurchase(priceListUrl, buildChpidsBody(chapterIds), priceListPath, true);

			// Code 5 is the price answer: an empty message lets the task continue at once, while a
			// non-empty one continues only when nextStage is true, as PurchaseTask and
			// TroPurchaseTask pass after the user confirms.
			if (result.getResultCode() == 5) {
				if (TextUtils.isEmpty(result.getMessage())) {
					next = true;
				} else {
					if (nextStage) {
						next = true;
					}
				}
			} else if (result.getResultCode() == -12) {
				// For -12 the title carries a numeric sub-code; 10001 and 10002 only leave next
				// false so the result reaches the listener, and any other number reports payment
				// failure and closes the activity.
				title = result.getTitle();
				if (NumberUtils.isNumeric(title)) {
					int resultCode = Integer.parseInt(title);
					switch (resultCode) {
					case 10001:
						break;
					case 10002:
						break;
					default:
						ToastUtil.showShortRes(R.string.sc_pay_fail);
						closeActivity();
						break;
					}
				}
			} else if (result.getResultCode() == -9) {
				// -9 shows payment failure for a logged-in user and a network error otherwise.
				if (UserSession.isLoggedIn()) {
					ToastUtil.showShortRes(R.string.sc_pay_fail);
				} else {
					ToastUtil.showShortRes(R.string.sc_network_error);
				}
				closeActivity();
			} else {
				ToastUtil.showShortRes(R.string.sc_network_error);
				closeActivity();
			}

		}
		// The listener gets the result exactly when false is returned: next stays false with code
		// 5 only if nextStage is false, so the outer test never hides such a case.
		if (!nextStage || result.getResultCode() != 5) {
			if (!next) {
				if (listener != null) {
					listener.onResult(result);
				}
			}
		}
		return next;
	}

	@Override
	public boolean prepare() {
		boolean success = true;
		ResultMessage result = null;
		ChapterInfo chapterInfo = null;
		String title = null;
		String message = null;

		chapterIds = DownloadManager2.joinChapterIds(chapters);
		if (chapters != null && chapters.size() > 0) {
			chapterInfo = chapters.get(0);
		}

		if (chapterInfo == null || TextUtils.isEmpty(chapterIds)) {
			success = true;
			setCoverUrl(ApplicationInit.appContext.getString(R.string.sc_start_free_chapter_download));
		} else {
			String urlStr = NetParameters.getBatchPurchaseUrl(chapterInfo.getBookId(), title, message, getBookCover(), isPaused());
			String priceListPath = PathUtil.getPath("/temp/download.xml");
			// Unlike shouldContinue, which only sums the price, this performs the purchase with
			// the same chpids body.
			result = PaymentHelper.batchPurchase(urlStr, buildChpidsBody(chapterIds), priceListPath, true);
			Logger2.debug("$$  >>>: Result:" + result.getResultCode());

			if (result.getResultCode() == 5) {
				purchasedResults = result.getParams();
				if (purchasedResults != null && !purchasedResults.isEmpty()) {
					PaymentHelper.addPurchasedChapters(getBookKey(), purchasedResults.keySet());
				}

				// drop licensed chapters that were not purchased
				List<ChapterInfo> list = new ArrayList<ChapterInfo>(chapters.size());
				// Example: chapters [free 1, licensed 2, licensed 3] with results keyed only by
				// the resource id of 3 leave [1, 3].
				for (ChapterInfo chapter : chapters) {
					if (chapter != null && chapter.isLicensed()) {
						String key = chapter.getResourceId();
						if (!purchasedResults.containsKey(key)) {
							list.add(chapter);
						}
					}
				}
				chapters.removeAll(list);

				setCoverUrl(ApplicationInit.appContext.getString(R.string.sc_start_free_chapter_download));
			} else {
				if (result.getResultCode() == -12) {
					title = result.getTitle();
					if (NumberUtils.isNumeric(title)) {
						int resultCode = Integer.parseInt(title);
						switch (resultCode) {
						case 10001:
							break;
						case 10002:
							break;
						default:
							ToastUtil.showShortRes(R.string.sc_pay_fail);
							break;
						}
					}
				} else if (result.getResultCode() == -9) {
					ToastUtil.showShortRes(R.string.sc_pay_fail);
				}

				// Any code other than 5 fails preparation and passes the result to the listener;
				// codes 10001, 10002 and non-numeric titles show no toast here.
				success = false;
				if (listener != null) {
					listener.onResult(result);
				}
			}
		}
		// Reset on both paths; hasMoreChapters compares the cursor with this snapshot, so later
		// changes to chapters do not extend the run.
		currentIndex2 = 0;
		totalCount = (chapters != null) ? chapters.size() : 0;
		return success;
	}

	@Override
	public void advance() throws Exception {
		// Handles exactly one chapter per call; chapters already on disk or refused by canDownload
		// only move the cursor.
		ChapterInfo chapterInfo = chapters.get(currentIndex2);
		if (chapterInfo != null) {
			String chapterPath = ChapterManager.getChapterPath(chapterInfo);
			if (TextUtils.isEmpty(chapterPath)) {
				if (canDownload(chapterInfo)) {
					String id = chapterInfo.getResourceId();
					String name = chapterInfo.getChapterName();
					if (chapterInfo.isLicensed()) {
						// vips is the purchase result for this resource id, or null when the id is
						// absent from the map.
						String vips = purchasedResults.get(id);
						downloadChapter(id, name, vips, chapterInfo.getPageIndexValue());
					} else {
						downloadIfNeeded(chapterInfo);
					}
					// After the download call returns, the chapter's progress entry, keyed as
					// id_name, is removed and the listener's onChapterFailed receives its page
					// index and that key.
					String progressKey = DownloadManager2.buildProgressKey(id, name);
					DownloadManager2.removeProgress(progressKey);
					if (listener != null) {
						listener.onChapterFailed(chapterInfo.getPageIndexValue(), progressKey);
					}
				}
			}
		}

		currentIndex2++;

		if (listener != null && running) {
			// Percentage of chapters handled so far, with a totalCount of 0 treated as 1. Example:
			// after the 3rd of 8, 3*100/8 = 37.
			int progress = (currentIndex2 * 100) / ((totalCount == 0) ? 1 : totalCount);
			listener.onProgress(progress);
			reportStatus(progress);
		}

		notifyFinished();
	}

	@Override
	public void finishDownload() {
		super.finishDownload();
		// Progress entries live in DownloadManager2's shared static map and are cleared when the
		// task finishes.
		DownloadManager2.clearProgress();
	}

	@Override
	public boolean hasMoreChapters() {
		if (currentIndex2 < totalCount) {
			return true;
		}

		return false;
	}

	/**
	 * Wraps the ids as a single multipart form field named chpids; on any build error it logs and
	 * returns null.
	 */
	public byte[] buildChpidsBody(String chapterIds) {
		byte[] body = null;
		try {
			body = MultipartBuilder.build(
					new FormPart("chpids", chapterIds));
		} catch (Exception e) {
			Logger2.error(e);
		}

		return body;
	}
}
