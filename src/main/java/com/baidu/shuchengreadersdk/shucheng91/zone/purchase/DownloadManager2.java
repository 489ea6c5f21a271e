/*
 * Static hub for the one current ChapterAdvancer download task and a shared per-chapter progress
 * map, plus helpers the tasks use. Callers install a task with setTask; addListener, startTask,
 * configureTask and the chapter helpers then act on it and do nothing when none is set. The
 * batch-purchase flag is kept in the SYSTEM_SETTING preferences. dispatchMessage turns a failed
 * purchase result into a pay dialog, a login prompt or closing the screen.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.common.net.NetRequestManager;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DownloadManager2 {

	/**
	 * Plain HashMap shared by all callers, keyed by buildProgressKey strings plus the special key
	 * total.
	 */
	private static HashMap<String, Integer> progressMap = new HashMap<String, Integer>();
	/**
	 * volatile so a task set on one thread is seen by readers on others.
	 */
	private static volatile ChapterAdvancer currentTask;

	// -1 marks batch purchase as enabled
	public static boolean isBatchPurchase() {
		// Unset (0) and 1 both read as disabled.
		SharedPreferences preferences = ApplicationInit.appContext.getSharedPreferences(
				"SYSTEM_SETTING", Activity.MODE_PRIVATE);
		return preferences.getInt("batch_purchase", 0) == -1;
	}

	public static void setBatchPurchase(boolean batch) {
		// Written with commit, which saves synchronously before returning.
		int value = batch ? -1 : 1;

		SharedPreferences preferences = ApplicationInit.appContext.getSharedPreferences(
				"SYSTEM_SETTING", Activity.MODE_PRIVATE);
		preferences.edit().putInt("batch_purchase", value).commit();
	}

	/**
	 * Returns the first freetype=value parameter, or an empty string. Example:
	 * a?x=1&freetype=2&y=3 gives freetype=2. An NdActionRequest wrapper is unpacked first; the
	 * search for the marker is case-sensitive.
	 */
	public static String extractFreeType(String url) {
		NdActionRequest request = NdActionRequest.parse(url);
		if (request != null) {
			url = request.getUrl();
		}
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("freetype=")) {
				String outStr = url.substring(url.indexOf("freetype="));
				if (!TextUtils.isEmpty(outStr)) {
					String[] split = TextUtils.split(outStr, "&");
					if (split != null && split.length > 0) {
						for (String str : split) {
							if (!TextUtils.isEmpty(str)
									&& str.toLowerCase(Locale.getDefault()).startsWith("freetype=")) {
								return str;
							}
						}
					}
				}
			}
		}
		return "";
	}

	/**
	 * Example: id 12 and name Intro give 12_Intro.
	 */
	public static String buildProgressKey(String chapterId, String chapterName) {
		return String.format("%1$s_%2$s",
				chapterId, chapterName);
	}

	/**
	 * Absolute position of an item on a page. Example: start 5, page 3, 20 per page gives 2*20+5 =
	 * 45.
	 */
	public static int computeIndex(int startIndex, int pageIndex, int perPage) {
		return (pageIndex - 1) * perPage + startIndex;
	}

	/**
	 * Joins ids with commas; entries before the last are kept only when non-null and licensed, and
	 * the final element is always appended. Example: [licensed 7, free 8, licensed 9] gives 7,9; a
	 * null or empty list gives an empty string.
	 */
	public static String joinChapterIds(List<ChapterInfo> list) {
		StringBuilder sb = new StringBuilder();
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size() - 1; i++) {
				ChapterInfo chapterInfo = list.get(i);
				if (null != chapterInfo && chapterInfo.isLicensed() ) {
					sb.append(chapterInfo.getChapterId() + ",");
				}
			}
			ChapterInfo finish = list.get(list.size() - 1);
			sb.append(finish.getChapterId());
		}
		return sb.toString();
	}
	
	/**
	 * Does nothing for a null activity or result; only code -12 with a numeric title gets specific
	 * handling, and everything else closes the screen.
	 */
	public static void dispatchMessage(Activity activity, ResultMessage result, DownloadListener2 listener) {
		if (activity == null || result == null) {
			return;
		}
		int resultCode = result.getResultCode();
		Logger2.debug("$$  >>>: dispatchMessage:" + resultCode);
		switch (resultCode) {
		case -12:
			String title = result.getTitle();
			if (NumberUtils.isNumeric(title)) {
				switch (Integer.parseInt(title)) {
				case 10001:
					// 10001 opens a pay dialog, but only when the first result item is non-null;
					// the book, chapter and count come from request params built from the current
					// task's title.
					if (result.getItems() != null && result.getItems().get(0) != null) {
						if (activity instanceof TROChapterActivity) {
							TROChapterActivity roChapterActivity = (TROChapterActivity) activity;
							roChapterActivity.prepareForPayment();
							ActivityStack.getInstance().getBelow(roChapterActivity);

							TroChapterPayCallback payCallback = new TroChapterPayCallback(roChapterActivity);

							// The amount shown is endTime minus (lastTime + totalTime) when
							// positive, else 0. Example: last 3, total 2, end 10 gives 5.
							float price = 0;
							if (result.getLastTime() + result.getTotalTime() < result.getEndTime()) {
								price = result.getEndTime() - (result.getLastTime() + result.getTotalTime());
							}
							Map<String, String> params = NetRequestManager.getInstance(activity).buildParams(getTask().getTitle(), null, false);
							PaymentHelper.showPayDialog(activity, price, params.get("bookid"), params.get("chpid"), params.get("num"), payCallback);

						} else {
							PurchaseCallback payCallback = new PurchaseCallback();

							float price = 0;
							if (result.getLastTime() + result.getTotalTime() < result.getEndTime()) {
								price = result.getEndTime() - (result.getLastTime() + result.getTotalTime());
							}
							Map<String, String> params = NetRequestManager.getInstance(activity).buildParams(getTask().getTitle(), null, false);
							PaymentHelper.showPayDialog(activity, price, params.get("bookid"), params.get("chpid"), params.get("num"), payCallback);
						}
					}
					break;
				case 10002:
					// 10002 asks for login only on an ROChapterActivity; other activities are left
					// open.
					if (activity instanceof ROChapterActivity) {
						LoginGate.getInstance().requireLogin(activity, new RoChapterCallback(activity));
					}
					break;
				// Any other numeric sub-code shows the server message before closing.
				default:
					PaymentHelper.showResultMessage(result);
					closeOnError(activity);
					break;
				}
			} else {
				closeOnError(activity);
			}
			break;
		default:
			closeOnError(activity);
			break;
		}
	}

	/**
	 * Only TROChapterActivity is finished outright; a TextViewerActivity closes only if not opened
	 * and hides its header; other activities stay.
	 */
	private static void closeOnError(Activity activity) {
		if (activity != null) {
			if (activity instanceof TROChapterActivity) {
				activity.finish();
			} else if (activity instanceof TextViewerActivity) {
				((TextViewerActivity) activity).finishIfNotOpened();
				((TextViewerActivity) activity).setHeadShow(false);
			}
		}
	}

	/**
	 * Stored in the same map as chapter entries, so clearProgress also drops it.
	 */
	public static void setTotalProgress(int total) {
		if (progressMap != null) {
			progressMap.put("total", total);
		}
	}

	/**
	 * -1 means no entry.
	 */
	public static int getProgress(String chapterId) {
		if (progressMap != null) {
			if (progressMap.containsKey(chapterId)) {
				return progressMap.get(chapterId);
			}
		}
		return -1;
	}

	public static boolean hasProgress(String chapterId) {
		if (progressMap != null) {
			return progressMap.containsKey(chapterId);
		}
		return false;
	}

	public static void putProgress(String chapterId, int progress) {
		if (progressMap != null) {
			progressMap.put(chapterId, progress);
		}
	}

	public static void removeProgress(String chapterId) {
		if (progressMap != null) {
			progressMap.remove(chapterId);
		}
	}

	public static void clearProgress() {
		if (progressMap != null) {
			progressMap.clear();
		}
	}

	public static boolean isTaskAlive() {
		// A task counts only while set and reporting isAlive; the three type checks below build on
		// this.
		return currentTask != null && currentTask.isAlive();
	}

	public static boolean isBatchTask() {
		return isTaskAlive() && currentTask instanceof PaidChapterDownloadTask;
	}
	
	public static boolean isBatchDownloadTask() {
		return isTaskAlive() && currentTask instanceof BatchDownloadTask;
	}
	
	public static boolean isChapterListTask() {
		return isTaskAlive() && currentTask instanceof ChapterListDownloadTask;
	}
	
	public static boolean canDownload(ChapterInfo chapterInfo) {
		return currentTask != null ? currentTask.canDownload(chapterInfo) : false;
	}

	public static void setTask(ChapterAdvancer task) {
		currentTask = task;
	}

	public static void addListener(ChapterListener listener) {
		if (currentTask != null) {
			currentTask.setListener(listener);
		}
	}

	public static ChapterAdvancer getTask() {
		return currentTask;
	}

	/**
	 * Starts the task only when it is not already running.
	 */
	public static void startTask() {
		if (currentTask != null) {
			if (!currentTask.running) {
				currentTask.start();
			}
		}
	}

	/**
	 * Marks cancellation before stopping, passing pause through to stop.
	 */
	public static void configureTask(boolean pause, boolean cancel) {
		if (currentTask != null) {
			currentTask.setCancelled(cancel);
			currentTask.stop(pause);
		}
	}

	public static void removeChapter(String chapterId) {
		if (currentTask != null) {
			currentTask.reportError(chapterId);
		}
	}

	/**
	 * Passes the id to the task's setCoverUrl, the value that getTaskName reads back.
	 */
	public static void skipChapter(String chapterId) {
		if (currentTask != null) {
			currentTask.setCoverUrl(chapterId);
		}
	}

    public static String getTaskName()
    {
        return currentTask != null ? currentTask.getCoverUrl() : null;
    }
}
