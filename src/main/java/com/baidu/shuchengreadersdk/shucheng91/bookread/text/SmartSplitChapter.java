/*
 * Bound service that splits a text book into chapters in the background and reports progress and
 * status to the bound client. Binding attaches the progress handler to the static splitter if one
 * exists, reads chapter prefix characters from resources, and takes the book path, chapter name,
 * code and request from the intent. Unbinding detaches the handler and drops the client. The split
 * runs on a SplitChapterThread started by startSplitThread, and onSplitFinished records the
 * outcome in the book store. The splitter and the cancelled flag are static, so they are shared by
 * every instance of the service and outlive any single one.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.nd.android.pandareaderlib.book.TextParser;
import com.nd.android.pandareaderlib.parser.chapter.ChapterSplitter;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.util.Locale;

/** 切割文本文件章节的后台服务 */
public class SmartSplitChapter extends Service {

	/** 客户端回调接口 */
	SplitChapterClient callback;

	/**
	 * Static; stopSplitter sets it to true when it cancels a live splitter.
	 */
	static boolean cancelled = false;
	/**
	 * Holds the first character of each sc_chapter_ch entry. There is room for 5, so the resource
	 * array must have at most 5 entries and none may be empty; fewer entries leave the remaining
	 * slots as '\0'.
	 */
	private char[] chapterPrefixes = new char[5];

	BookImporter splitStore = new BookImporter();

	/** 文本解析器 */
	TextParser parser = null;

	/** 文本文件的路径 */
	String bookPath;
	/** 实际读取的文本文件路径 */
	String outputPath;
	String chapterName;
	boolean splitting = false;
	/**
	 * Static, so a running split survives service instances. Null means no split is active.
	 */
	static ChapterSplitter splitter = null;
	private int request = 0;
	int code;

	int progress = 0;

	private Handler workHandler = new SplitChapterIdleHandler(this);
	/** 接收切割器传递过来的拆书进度 */
	Handler replyHandler = new SplitChapterProgressHandler(this);

	/** 在onBind中返回该stub给客户端 */
	SplitServiceStub binder = new SplitChapterBinder(this);

	/** 绑定时注入进度Handler并读取参数 */
	@Override
	public IBinder onBind(Intent intent) {
		// The handler is attached only when a splitter already exists.
		if (null != splitter) {
			splitter.setHandler(replyHandler);
		}

		String[] temp = getResources().getStringArray(R.array.sc_chapter_ch);
		for (int i = 0; i < temp.length; i++) {
			this.chapterPrefixes[i] = temp[i].charAt(0);
		}

		// The intent must carry extras and a non-null absolutePath, otherwise resolvePath fails on
		// toLowerCase.
		this.bookPath = intent.getExtras().getString("absolutePath");
		this.chapterName = intent.getExtras().getString("chapterName");

		// This must run after bookPath and chapterName are set, because it reads both.
		resolvePath(this.bookPath, this.chapterName);

		this.code = intent.getExtras().getInt("code");
		this.request = intent.getExtras().getInt("request");
		Logger2.debug("$$  **** SmartSplitChapter onBind ****");
		return this.binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (null != splitter) {
			// Detaching the handler stops progress from reaching this instance. Clearing the
			// callback makes setProgress and notifyRequest skip the client.
			splitter.setHandler(null);
		}
		this.callback = null;
		Logger2.debug("$$  ---- SmartSplitChapter onUnbind ----");
		return super.onUnbind(intent);
	}

	/**
	 * Does nothing without a splitter. Otherwise it flags cancellation on both the class and the
	 * splitter, detaches the handler and drops the reference, so isSplitterActive returns false at
	 * once.
	 */
	public static void stopSplitter() {
		if (null != splitter) {
			cancelled = true;
			splitter.setCancelled(true);
			splitter.setHandler(null);
			splitter = null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger2.info("$$  **** SmartSplitChapter onCreate ****");
	}

	@Override
	public void onDestroy() {
		super
				.onDestroy();

		Logger2.info("$$  ---- SmartSplitChapter onDestroy ----");
		// Destroying the service stops any split still running.
		stopSplitter();
	}

	@Override
	public void onStart(Intent intent, int id) {
		Logger2.info("$$  **** SmartSplitChapter onstart ****");
	}

	/**
	 * The first argument is the book path, matched on its extension regardless of case. ".txt" is
	 * read in place; ".zip" and ".rar" use the absolute form of "/temp/" plus the chapter name, so
	 * "/sdcard/a.ZIP" with chapter "b.txt" reads "/temp/b.txt". Any other extension leaves
	 * outputPath unchanged.
	 */
	private void resolvePath(String chapterNamePath, String chapterName) {
		if (chapterNamePath.toLowerCase(Locale.getDefault()).endsWith(".txt")) {
			this.outputPath = chapterNamePath;
		} else if (chapterNamePath.toLowerCase(Locale.getDefault())
				.endsWith(".zip")) {
			this.outputPath = PathUtil.toAbsolutePath("/temp/" + chapterName);
		} else if (chapterNamePath.toLowerCase(Locale.getDefault())
				.endsWith(".rar")) {
			this.outputPath = PathUtil.toAbsolutePath("/temp/" + chapterName);
		}
	}

	/** 设置拆书进度，并通知给客户端 */
	final void setProgress(int progressRate) {
		// Only values above 100 are clamped, for example 120 becomes 100. Negative values pass
		// through unchanged. Exceptions from the client are logged so they cannot stop the split.
		if (progressRate > 100) {
			progressRate = 100;
		}
		this.progress = progressRate;

		try {
			if (null != this.callback) {
				this.callback.onProgress(progressRate);
			}
		} catch (Exception e) {
			Logger2.debugException(e);
		}
	}

	final void notifyRequest() {
		try {
			if (null != this.callback) {
				// Reports the request value read from the binding intent.
				this.callback.onStatus(this.request);
			}
		} catch (Exception e) {
			Logger2.debugException(e);
		}
	}

	/** 对外提供：开始解析文本章节 */
	final void startSplitThread() {
		new SplitChapterThread(this).start();
	}

	/**
	 * 根据书籍文件路径查询章节数量
	 * 
	 * @return 章节数量，查询失败或找不到记录时返回0
	 */
	final int queryChapterCount() {
		// The store is opened before the query and closed in finally even if the query throws. A
		// failure leaves -1, which becomes 0.
		splitStore.open(this);
		int count = -1;
		try {
			count = splitStore.getChapterCount(this.bookPath, this.chapterName);
		} catch (Exception e) {
			Logger2.debugException(e);
		} finally {
			splitStore.close();
		}
		if (count == -1) {
			count = 0;
		}
		return count;
	}

	// 更新书籍的切割状态
	private void updateSplitState(boolean hasSplit, int count) {
		// The store is opened per call and closed in finally, so a failed update does not leave it
		// open.
		splitStore.open(this);
		try {
			if (hasSplit) {
				// An interrupted split stores state 1 with the chapter count it had, so the
				// contents screen starts it again. A finished one stores state 2 with a count of 0.
				splitStore.updateSplitState(this.bookPath, this.chapterName, 1, count);
			} else {
				splitStore.updateSplitState(this.bookPath, this.chapterName, 2, 0);
			}
		} catch (Exception e) {
			Logger2.error(e);
		} finally {
			splitStore.close();
		}
		Logger2.debug("$$  .... upDateChapterSplitState ....");
	}

	/**
	 * The split thread ended: an interrupted split keeps the previous list and its count (state
	 * 1), a finished one marks the book split (state 2).
	 */
	final void onSplitFinished(boolean interrupted, int previousCount) {
		updateSplitState(interrupted, previousCount);
	}

	/** 向工作Handler发送消息 */
	final void triggerWork() {
		// Sends an empty message 0, so the work runs on the looper of the thread that created the
		// service, not on the caller's thread.
		this.workHandler.sendEmptyMessage(0);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		Logger2.info("$$ .... SmartSplitChapter onRebind ....");
	}

	public static boolean isSplitterActive() {
		// True from the time a splitter is assigned until stopSplitter clears it.
		return splitter != null;
	}

}
