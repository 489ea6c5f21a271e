/*
 * Resolves a chapter to a local text file, downloading free chapters and buying licensed ones.
 * prepareChapter finds the chapter by index and calls downloadChapter. downloadChapter reuses
 * existing files, unpacks or fetches free chapter zips, and passes licensed chapters to
 * purchaseChapter. That method calls the buy url, then downloads and extracts on success or sets
 * an error code and dialogs. Every path reports through a new ChapterBuyState whose retryCount is
 * the outcome code.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.PayResultBean;
import com.baidu.shuchengreadersdk.netprotocol.PayResultBean.Data.PayError.PayItem;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Set;

public class ChapterPurchaser {

	/**
	 * Static, so free-chapter download and extraction is serialized across all instances.
	 */
	public static final Object LOCK = new Object();
	private int type = 0;
	/**
	 * Lazily filled by the first loadPurchased call and then reused for any later bookId, so one
	 * instance tracks the book of its first lookup.
	 */
	private Set<String> purchasedChapters;

	public ChapterPurchaser(int api) {
		super();
		this.type = api;
	}

	/**
	 * If the fetch throws, the field stays null, null is returned, and the next call tries again.
	 */
	private Set<String> loadPurchased(String bookId) {
		if (purchasedChapters == null) {
			try {
				purchasedChapters = PaymentHelper.getPurchasedChapters(bookId, false);
			} catch (Exception e) {
				Logger2.e(e);
			}
		}
		return purchasedChapters;
	}

	public boolean isPurchased(String bookId, ChapterInfo chapter) {
		Set<String> purchased = loadPurchased(bookId);
		// A chapter counts as bought when either its chapter id or its resource id is in the set,
		// and it is false when the chapter or the set is null.
		return chapter != null && purchased != null && (purchased.contains(chapter.getChapterId()) || purchased.contains(chapter.getResourceId()));
	}

	public ChapterBuyState prepareChapter(Activity activity,
			ShareCallback listener, ChapterCatalogLoader book,
			ChapterInfo[] chapters, int index, boolean hasSeen, ImageCache request) {
		ChapterInfo chapter = null;
		// The first chapter whose index matches wins, and the array order decides ties.
		for (ChapterInfo chapter2 : chapters) {
			if (chapter2.getChapterIndex() == index) {
				chapter = chapter2;
				break;
			}
		}
		ChapterBuyState chapterState = null;
		if (chapter == null) {
			chapterState = new ChapterBuyState();
			// Code 7 marks an index with no chapter, and no file or network work is done.
			chapterState.setRetryCount(7);
		} else {
			chapterState = downloadChapter(activity, listener, book, chapter,
					chapters, hasSeen, request);
		}
		return chapterState;
	}

	private ChapterBuyState downloadChapter(Activity activity,
			ShareCallback listener, ChapterCatalogLoader book, ChapterInfo chapter,
			ChapterInfo[] chapters, boolean hasSeen, ImageCache request) {
		ChapterBuyState chapterState = new ChapterBuyState();
		chapterState.setChapter(chapter);

		// Example: bookKey "b", name "ch1" and suffix ".zip" give savePath "/download/b/ch1.zip"
		// and txtFileName "/download/b/ch1.txt". A gif name is kept as the single path
		// "/download/b/x.gif".
		String local = "/download/" + chapter.getBookKey();
		String txtFileName = "";
		String savePath = "";
		String urlFileName = chapter.getChapterName();
		if (!urlFileName.endsWith(".gif")) {
			txtFileName = urlFileName + chapter.getZipSuffix();
			savePath = local + "/" + txtFileName;
			// replace swaps every ".zip" in the path, not only the suffix.
			txtFileName = savePath.replace(".zip", ".txt");
		} else {
			txtFileName = local + "/" + urlFileName;
			savePath = txtFileName;
		}
		String downloadUrl = chapter.getZipUrl();
		// An already extracted text file is returned at once as code 6, whether the chapter is
		// free or licensed.
		if (PathUtil.fileExists(txtFileName)) {
			chapterState.setRetryCount(6);
			chapterState.setBuyUrl(PathUtil.findFilePath(txtFileName));
			chapterState.setChapterUrl(downloadUrl);
		} else if (!chapter.isLicensed()) {
			// 开放章节
			synchronized (LOCK) {
				// Re-checked under the lock because another thread may have finished this chapter
				// while this one waited.
				if (PathUtil.fileExists(txtFileName)) {
					chapterState.setRetryCount(6);
					chapterState.setBuyUrl(PathUtil.findFilePath(txtFileName));
					chapterState.setChapterUrl(downloadUrl);
				} else if (new File(PathUtil.getFullPath(savePath)).exists()) {
					urlFileName = ChapterManager.extractChapter(savePath,
							chapter.getChapterName());
					if (urlFileName == null) {
						File localFile = new File(PathUtil.getFullPath(savePath));
						// A zip that fails to extract is deleted, so the next attempt downloads it
						// afresh.
						if (localFile.exists())
							localFile.delete();
						chapterState.setRetryCount(12);
					} else {
						chapterState.setRetryCount(6);
						chapterState.setBuyUrl(urlFileName);
						chapterState.setChapterUrl(downloadUrl);
					}
				} else {
					ResultMessage resultMessage = DownloadManager2.getDownloader(
							DownloadType.get).download(downloadUrl, savePath, -1);
					// Only result code 0 counts as a finished download, and a null result is
					// treated as failure.
					if (resultMessage != null
							&& resultMessage.getResultCode() == 0) {
						urlFileName = ChapterManager.extractChapter(savePath,
								chapter.getChapterName());
						if (urlFileName == null) {
							File localFile = new File(PathUtil.getFullPath(savePath));
							if (localFile.exists())
								localFile.delete();
							chapterState.setRetryCount(12);
						} else {
							chapterState.setRetryCount(6);
							chapterState.setBuyUrl(urlFileName);
							chapterState.setChapterUrl(downloadUrl);
						}
					} else {
						chapterState.setRetryCount(8);
					}
				}
			}
		} else {
			// 付费章节
			chapterState = purchaseChapter(activity, listener, book, chapter,
					chapters, savePath, hasSeen, request);
		}
		return chapterState;
	}

	/**
	 * 购买章节
	 */
	final ChapterBuyState purchaseChapter(Activity activity,
			ShareCallback listener, ChapterCatalogLoader book,
			ChapterInfo chapter, ChapterInfo[] chapters, String chapterUrl,
			boolean hasSeen, ImageCache request) {

		ChapterBuyState buyState = new ChapterBuyState();
		buyState.setBook(book);
		// Without a book, sharing is assumed to be needed.
		buyState.setNeedShare((book != null) ? book.isSingleBook() : true);
		buyState.setChapter(chapter);
		buyState.setChapters(chapters);
		buyState.setBuyUrl(chapterUrl);

		// Not being logged in gives code 13 before any price or network work.
		if (!UserSession.isLoggedIn()) {
			buyState.setRetryCount(13);
		} else {
			if (isPurchased(chapter.getBookId(), chapter)) {
				buyState.setProgress(0);
			} else {
				buyState.setProgress(chapter.getCoin());
				buyState.setFileName(chapter.getChapterId());
				buyState.setFilePath(chapter.getChapterName());
			}
			
			// With the hint enabled, a seen chapter that is not yet bought returns the formatted
			// price text with all whitespace stripped, and nothing is charged. The regex "\\s*"
			// removes every whitespace character.
			if (AppUtils.shouldShowPurchaseHint() && hasSeen && !isPurchased(chapter.getBookId(), chapter)) {
				buyState.setMessage(PaymentHandler.formatMessage(book.getBuyMessageFormat(), chapter.getBuyMessage()).replaceAll("\\s*", ""));
				buyState.setRetryCount(1);
				buyState.success = true;
			} else {
				// The resource id must have at least three parts split on "_". For "a_123_456",
				// the second and third parts are "123" and "456". This runs before the try, so a
				// shorter id throws to the caller.
				String url = NetParameters.getChapterBuyUrl(chapter.getResourceId().split("_")[1], chapter.getResourceId().split("_")[2]);
				BDWXResponse result = null;
				try {
					// A blocking network call, so the caller must not be on the main thread. A
					// null or malformed response throws and is caught below as code 10.
					result = new ResourceLoader(Looper.getMainLooper()).load(LoadSource.ACT, 1021, url, BDWXResponse.class);
					result.getResult();
					PayResultBean data = PayResultBean.getIns(result.getResult());
					
					//在此判断返回码，默认是4开始。
					if (result.getCode() == 0) { 
						// Records the chapter in the cached set, so later isPurchased checks skip
						// a second charge.
						loadPurchased(chapter.getBookId()).add(chapter.getChapterId());
						String downloadUrl = data.getData().getPaySuccess().getDownloadUrl();
						if (!TextUtils.isEmpty(downloadUrl)) {
							int gt = downloadUrl.lastIndexOf("/");
							int lt = downloadUrl.lastIndexOf(".");
							if (gt > 0 && lt > gt) {
								String name = downloadUrl.substring(gt + 1, lt);
								name = URLEncoder.encode(name, "utf-8").replace("+", "%20");
								StringBuilder sb = new StringBuilder(downloadUrl.substring(0, gt + 1));
								sb.append(name).append(downloadUrl.substring(lt));
								downloadUrl = sb.toString();
							}
							// The bought zip is saved to chapterUrl, which is the save path from
							// downloadChapter, and then extracted the same way as free chapters.
							ResultMessage resultMessage = DownloadManager2.getDownloader(DownloadType.get).download(downloadUrl, chapterUrl, -1);
							if (resultMessage != null && resultMessage.getResultCode() == 0) {
								String buyUrl = ChapterManager.extractChapter(chapterUrl, chapter.getChapterName());
								if (buyUrl == null) {
									File localFile = new File(PathUtil.getFullPath(chapterUrl));
									if (localFile.exists())
										localFile.delete();
									buyState.setRetryCount(12);
								} else {
									buyState.setRetryCount(6);
									buyState.setBuyUrl(buyUrl);
									buyState.setChapterUrl(downloadUrl);
									buyState.setTip(result.getMsg());
								}
							} else {
								buyState.setRetryCount(8);
							}
						}
					}else if (10002 == result.getCode()) {
						// Server code 10002 is reported like a logged-out user.
						buyState.setRetryCount(13);
					} else if(10001 == result.getCode()){//余额不足
						// Code 10001 is low balance. If the chapter was already seen, code 1 is
						// returned. Otherwise code 15 is set and the pay dialog opens, with a
						// ChapterPayCallback that retries the purchase.
						ResultMessage resultMessage = PaymentHelper.parsePayResult(data,result.getCode()+"");
						new BuyDialogListener(this, resultMessage, listener, activity);
						
						if (hasSeen) {
							buyState.setRetryCount(1);
						} else {
							buyState.setRetryCount(15);
							// An empty pay list makes get(0) throw, which is caught below as code
							// 10.
							if (resultMessage.getPayList() != null && resultMessage.getPayList().get(0) != null) {
								PaymentHelper.showPayDialog(
										activity, data.getData().getNeedMoney(), 
										buyState.getDownloadUrl(),
										buyState.getFileName(),
										"1",
										new ChapterPayCallback(this, activity, buyState, listener, book, chapter, chapters, chapterUrl, hasSeen, request));
							}
							
						}
						
					} else {
						String msg = data.getData().getDiscription();
						DialogBuilder alertDialog = (new DialogBuilder(activity)).setTitle(msg);
						// Any other server code gives 4, with a confirm-only alert titled by the
						// server description.
						buyState.setRetryCount(4);
						alertDialog.setPositiveButton(R.string.sc_common_btn_confirm, new DismissListener(this));
						ArrayList<PayItem> payItemList = data.getData().getPayError().getPaylist();
						
						if(payItemList != null && payItemList.size() > 0){
							StringBuilder itemNames = new StringBuilder();
							for (int i = 0; i < payItemList.size(); i++) {
								// Item titles are joined with no separator, so "A" and "B" become
								// "AB".
								itemNames.append(payItemList.get(i).getTitle());
							}
							alertDialog.setMessage(itemNames);
						}
						
					}
				} catch (Exception e) {
					Logger2.e(e);
					// Any failure in the network, parse, download or extract steps ends as code
					// 10.
					buyState.setRetryCount(10);
				}
			}

		}
		return buyState;
	}
}
