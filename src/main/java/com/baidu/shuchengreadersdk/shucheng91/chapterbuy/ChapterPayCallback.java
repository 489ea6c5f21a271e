/*
 * Payment-dialog callback that keeps every argument of a failed purchase attempt so the attempt
 * can be repeated after the user confirms payment. Inside the text reader it reloads the chapter
 * at the state's chapter index. Anywhere else it calls purchaseChapter again with the same book,
 * chapters, save path and cache.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentCallback;
import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterPayCallback extends PaymentCallback {
	final ChapterPurchaser owner;
	final Activity activity;
	final ChapterBuyState chapterState;
	final ShareCallback listener;
	final ChapterCatalogLoader book;
	final ChapterInfo chapter;
	final ChapterInfo[] chapters;
	final String chapterUrl;
	/**
	 * Holds the hasSeen flag of the original attempt, and is passed back as hasSeen on retry.
	 */
	final boolean autoBuy;
	final ImageCache request;
	ChapterPayCallback(ChapterPurchaser owner, Activity activity,
			ChapterBuyState chapterState, ShareCallback listener,
			ChapterCatalogLoader book, ChapterInfo chapter,
			ChapterInfo[] chapters, String chapterUrl, boolean autoBuy, ImageCache request) {
		this.owner = owner;
		this.activity = activity;
		this.chapterState = chapterState;
		this.listener = listener;
		this.book = book;
		this.chapter = chapter;
		this.chapters = chapters;
		this.chapterUrl = chapterUrl;
		this.autoBuy = autoBuy;
		this.request = request;
	}
	
	@Override
	public void onConfirm() {
		try {
			// The reader reloads by chapter index, so chapterState must already hold its chapter,
			// which purchaseChapter sets before the dialog is shown.
			if(activity instanceof TextViewerActivity){
				((TextViewerActivity)activity).reloadChapter(true, false, true, chapterState.getChapter().getChapterIndex());
			}else{
				owner.purchaseChapter(activity, listener, book, chapter, chapters, chapterUrl, autoBuy, request);
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so the payment code that calls onConfirm never
			// sees them.
			Logger2.e(e);
		}
	}
}
