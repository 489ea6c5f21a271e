/*
 * Mutable result record that ChapterPurchaser fills while locating, downloading or buying one
 * chapter, and that callers read afterwards. retryCount carries the outcome code, buyUrl and
 * chapterUrl carry the local file path and the source url, and progress carries the coin cost.
 * Fields are plain and unsynchronized, and each purchase attempt creates its own instance.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;

public class ChapterBuyState {
	/**
	 * Outcome code set by ChapterPurchaser: 6 local text ready, 7 no chapter with the index, 8
	 * download failed, 12 extraction failed, 13 not logged in or server code 10002, 10 exception,
	 * 4 other server error, 1 hint shown or low balance already seen, 15 low balance with the pay
	 * dialog. Stays 0 when a bought chapter comes back without a download url.
	 */
	private int retryCount;

	/**
	 * Set to true only on the purchase-hint path, together with code 1.
	 */
	public boolean success = false;
	private boolean needShare;
	private boolean free = false;
	/**
	 * Coin price of the chapter when it is not yet bought, and 0 when it is already bought.
	 */
	private int progress;
	private DialogBuilder dialog;
	private ChapterInfo chapter;
	private ChapterInfo[] chapters;
	private ChapterCatalogLoader book;
	private CustomDialog loadingDialog;
	/**
	 * Starts as the local zip save path and is replaced with the extracted text path on success.
	 */
	private String buyUrl;
	private String downloadUrl;
	private int errorCode;
	private String fileName;
	private String tip;
	private String chapterUrl;
	private String message;
	private String filePath;
	private boolean paid;
	
	public boolean getPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public final DialogBuilder getDialog() {
		return dialog;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final String getFileName() {
		return fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final int getErrorCode() {
		return errorCode;
	}

	public final ChapterInfo getChapter() {
		return chapter;
	}

	public final void setChapter(ChapterInfo chapter) {
		this.chapter = chapter;
	}

	public final ChapterInfo[] getChapters() {
		return chapters;
	}

	public final void setChapters(ChapterInfo[] chapters) {
		this.chapters = chapters;
	}

	public final ChapterCatalogLoader getBook() {
		return book;
	}

	public final void setBook(ChapterCatalogLoader book) {
		this.book = book;
	}

	public final String getBuyUrl() {
		return buyUrl;
	}

	public final void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}

	public final int getRetryCount() {
		return retryCount;
	}

	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final int getProgress() {
		return progress;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final CustomDialog getLoadingDialog() {
		return loadingDialog;
	}

	public final void setLoadingDialog(
			CustomDialog loadingDialog) {
		this.loadingDialog = loadingDialog;
	}

	public String getChapterUrl() {
		return chapterUrl;
	}

	public void setChapterUrl(String chapterUrl) {
		this.chapterUrl = chapterUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public boolean getNeedShare() {
		return needShare;
	}
	
	public void setNeedShare(boolean needShare) {
		this.needShare = needShare;
	}
	
	public String getTip() {
		return tip;
	}
	
	public void setTip(String tip) {
		this.tip = tip;
	}
	
	public boolean getFree() {
		return free;
	}
	
	public void setFree(boolean free) {
		this.free = free;
	} 
	/**
	 * Returns filePath, which purchaseChapter fills with the chapter name, just as it fills
	 * fileName with the chapter id.
	 */
	public String getFileNameUrl() {
		return filePath;
	}
	
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
