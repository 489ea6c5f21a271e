/*
 * Turns URL-style action strings into NdActionRequest objects and runs the matching NdAction. Web
 * links go through handleUrlWithClickId, which tries an about: command next and then a
 * UrlOverrideListener. Stored favorites, books and notes are reopened from action text kept in one
 * of their fields. dispatchRequest keeps a static current request and a two-second Timer shared by
 * all instances, so an identical request is skipped until DispatchResetTask clears them. Static
 * helpers build requests for SMS, downloads, byte reading and user actions and hand them to a
 * fixed action class.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.netprotocol.NdDataConst.FrameUserDoType;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.Locale;
import java.util.Timer;

public class NdActionDispatcher {

	/**
	 * Activity容器
	 */
	private Activity activity;
	/**
	 * The last request dispatched, shared by every instance and compared with new requests to drop
	 * repeats; DispatchResetTask sets it back to null.
	 */
	static NdActionRequest currentRequest;
	/**
	 * Non-null only while the two-second repeat window is open.
	 */
	private static Timer cancelTimer;
	
	private static boolean enabled = true;
	
	private NdActionDispatcher(Activity activity) {
		super();
		this.activity = activity;
	}

	public static NdActionDispatcher create(Activity activity) {
		return new NdActionDispatcher(activity);
	}
	
	/**
	 * 调用Ndaction分析请求，并分发
	 * 
	 * @return 如果Action的URL已被成功分发返回true。
	 */
	public boolean handleUrl(WebView view, String reqUrl, UrlOverrideListener listener, NdActionHandler handler, boolean noCache) {
		return handleUrlWithClickId(view, reqUrl, listener, handler, noCache, 0);
	}
	
	public boolean handleUrlWithClickId(WebView view, String reqUrl, UrlOverrideListener listener, NdActionHandler handler, boolean noCache, long clickId) {
		Logger2.debug(reqUrl);
		NdActionRequest req = NdActionRequest.parse(reqUrl);
		boolean handled = false;
		if (req != null) {
			// The click id is stored as text, so the default 0 becomes "0".
			req.putParam("clickId", clickId + "");
			handled = dispatchRequest(view, req, handler, noCache);
		} else {
			handled = handleAboutUrl(view, reqUrl);
		}
		boolean overridden = false;
		// The listener is asked only when a page is present and neither an action nor an about:
		// command took the URL.
		if (!handled && view != null && listener != null) {
			//ndaction not found, invoke default handler
			overridden = listener.shouldOverrideUrl(view, reqUrl);
			handled = overridden;
		}
		return handled;
	}
	
	public boolean openUrl(String reqUrl, boolean noCache) {
		return handleUrl(null, reqUrl, null, null, noCache);
	}
	
	/**
	 * 打开一个收藏项
	 */
	public boolean openFavoriteItem(FavoriteItem item) {
		boolean opened = false;
		String tags = item.getTags();
		Logger2.debug(tags);
		// Favorites keep their action string in the tags field; position 0 marks the request's
		// source as a favorite.
		NdActionRequest req = NdActionRequest.parse(tags);
		if (req != null) {
			req.setFavoriteItem(item);
			req.setPosition(0);
			opened = openRequest(req);
		}
		return opened;
	}
	
	/**
	 * 打开一个书籍对象
	 */
	public boolean openBookItem(BookRecord item) {
		// Books keep their action string in the author field; position 1 marks a book.
		String tags = item.getAuthor();
		Logger2.debug(tags);
		boolean opened = false;
		NdActionRequest req1 = NdActionRequest.parse(tags);
		if (req1 != null) {
			req1.setBookItem(item);
			req1.setPosition(1);
			opened = openRequest(req1);
		}
		return opened;
	}

	/**
	 * 打开一个记事本对象
	 */
	public boolean openNoteItem(ChapterItem item) {
		// Notes keep their action string in this field; position 2 marks a note.
		String tags = item.getPublisher();//出版社
		Logger2.debug(tags);
		boolean opened = false;
		NdActionRequest req = NdActionRequest.parse(tags);
		if (req != null) {
			req.setNoteItem(item);
			req.setPosition(2);
			opened = openRequest(req);
		}
		return opened;
	}
	
	/**
	 * 打开请求
	 */
	public boolean openRequest(NdActionRequest req) {
		return req != null ? dispatchRequest(null, req, null, false) : false;
	}
	
	/**
	 * 分发请求，计时器未到期时相同的请求（reload除外）不再重复分发
	 */
	private boolean dispatchRequest(WebView view, NdActionRequest req, NdActionHandler handler, boolean noCache) {
		// Dispatch runs when the action is reload, no window is open, nothing was sent before, or
		// the raw URL or count differs. Example: the same action link clicked twice within two
		// seconds meets none of these, so the second click returns true without running anything.
		boolean handled = true;
		if (req != null && req.getAction() != null && req.getAction().equals("reload")
				|| cancelTimer == null || currentRequest == null || !currentRequest.equals(req)
				|| currentRequest.getCount() != req.getCount()) {
			// The request is recorded and the timer restarted before the action runs, so a repeat
			// that arrives during a slow action is still skipped.
			currentRequest = req;
			cancelTimer();
			cancelTimer = new Timer();
			cancelTimer.schedule(new DispatchResetTask(this), 2000);
			try {
				NdAction action = NdAction.create(getActivity(), req.getAction());
				if (action != null) {
					// Only a result of 0 counts as handled; the base hooks' default -1 does not.
					int res = action.dispatch(view, req, handler, noCache);
					handled = res == 0;
				} else {
					handled = false;
				}
			} catch (Throwable th) {
				Logger2.error(th);
				handled = false;
			}
		}
		return handled;
	}
	
	/**
	 * 处理about:url，如sms:
	 */
	private boolean handleAboutUrl(WebView view, String url) {
		boolean handled = false;
		if (!TextUtils.isEmpty(url)) {
			// Matching uses a lowercased copy, while the phone number and text are read from the
			// original URL so they keep their case.
			String longUrl = url.toLowerCase(Locale.getDefault()).trim();
			if (longUrl.startsWith("about:sc_blank?do")) {
				if (longUrl.contains("smssend")) {
					//处理短信
					String para = longUrl.substring(longUrl.indexOf("?") + 1);
					String no = getQueryValue(url, "&spno=");
					no = UrlUtils.trimQuotes(no);
					String content = getQueryValue(url, "&text=");
					content = UrlUtils.trimQuotes(content);
					NdActionDispatcher.sendSms(getActivity(), no, content);
					handled = true;
				} else if (longUrl.contains("backtoclient")) {
					//返回Client
					getActivity().finish();
					handled = true;
				}
			}
		}
		return handled;
	}
	
	/**
	 * 获取查询字串值
	 */
	public static String getQueryValue(String url, String keyword) {
		// Finds the keyword in a lowercased copy and returns the trimmed text from there up to the
		// next & or the end. The result is empty when either input is empty or the keyword is
		// absent. Example: "a?do=x&spno=123&text=hi" with "&spno=" gives "123". The keyword must
		// be lowercase to match.
		String res = "";
		if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(url)) {
			String longUrl = url.toLowerCase(Locale.getDefault());
			int ix1 = longUrl.indexOf(keyword);
			if (ix1 >= 0) {
				int ix2 = longUrl.indexOf("&", ix1 + keyword.length());
				if (ix2 >= 0 && ix2 > ix1) {
					res = url.substring(ix1 + keyword.length(), ix2).trim();
				} else {
					res = url.substring(ix1 + keyword.length()).trim();
				}
			}
		}
		return res;
	}
	
	/**
	 * @return the activity
	 */
	public Activity getActivity() {
		return activity;
	}

	
	public void onUrlLoaded(String url) {
		
	}

	/**
	 * 发送短信
	 */
	public static int sendSms(Activity activity, String spno, String text) {
		// Built by hand with no raw URL and sent straight to PaySmsSendNdAction, so it skips
		// dispatchRequest and its repeat window.
		NdActionRequest req = new NdActionRequest(null);
		req.setAction("paysmssend");
		req.putParam("phone", spno);
		req.putParam("conent", text);
		NdAction ndaction = new PaySmsSendNdAction();
		ndaction.setActivity(activity);
		int res = ndaction.dispatchWithActivity(req);
		return res;
	}
	
	/**
	 * 启动下载任务
	 */
	public static void startDownload(Activity activity, DownloadData data) {
		// Rejects null with a message before the fields are read; this overload always queues the
		// download.
		if (data == null) {
			throw new NullPointerException("DownloadData is null");
		}
		startDownload(activity, true, data);
	}
		
	
	/**
	 * 启动下载任务
	 */
	public static void startDownload(Activity activity, boolean add_queue, DownloadData data) {
		// Copies the fields out of DownloadData, passing its error code as the decode key.
		startDownload(activity, add_queue, data.getMimeType(), data.getCoverUrl(), data.getOffset(), data.getFileName(), data.getErrorCode());
	}
	
	public static void startDownload(Activity activity, boolean add_queue, final String mimeType, final String coverUrl, final int offset, final String fileName, final int decode_key) {
		NdAction ndAction = new DownloadNdAction();
		ndAction.setActivity(activity);
		NdActionRequest req = DownloadNdAction.buildDownloadParams(add_queue, mimeType, coverUrl, offset, fileName, decode_key);
		ndAction.dispatchWithActivity(req);
	}
	
	/**
	 * Cancels and drops the shared timer; called before a new window starts and by
	 * DispatchResetTask.
	 */
	public void cancelTimer() {
		if (cancelTimer != null) {
			cancelTimer.cancel();
			cancelTimer = null;
		}
	}
	

	public static boolean openReadByte(String req, ByteReadingListener listener) {
		boolean opened = false;
		NdActionRequest ndReq = NdActionRequest.parse(req);
		if (ndReq != null){
			// The dispatch result is ignored; true only means the string parsed as an action.
			ReadBtyeNdAction readComment = new ReadBtyeNdAction();
			readComment.setListener(listener);
			readComment.dispatchWithActivity(ndReq);
			opened = true;
		}
		return opened;
	}
	
	public static boolean openUserDo(Activity activity, String req, String uri, Bundle bundle, UserDoListener listener) {
		return openUserDo(activity, req, uri, bundle, listener, null);
	}
	
	public static boolean openUserDo(Activity activity, String req, String uri, Bundle bundle, UserDoListener listener, String title) {
		boolean b = false;
		NdActionRequest ndReq = NdActionRequest.parse(req);
		if (ndReq != null){
			// readuserdo_type decides which parameter receives uri: state_type, nick_name,
			// res_type, conent or auto_action_url. For the search filter and share types the
			// bundle is attached instead. A non-numeric type makes parseInt throw
			// NumberFormatException.
			String readUserDoType = ndReq.getParam("readuserdo_type");	
			
			if (!TextUtils.isEmpty(readUserDoType)) {
				if (FrameUserDoType.FAVORITE.value == Integer.parseInt(readUserDoType) || 
					FrameUserDoType.FLOWER.value == Integer.parseInt(readUserDoType) ||
					FrameUserDoType.EGG.value == Integer.parseInt(readUserDoType) ||	
					FrameUserDoType.COMMEND.value == Integer.parseInt(readUserDoType) ||
					FrameUserDoType.PYH_COMMEND.value == Integer.parseInt(readUserDoType)) {
					ndReq.putParam("state_type", uri);
				} else if (FrameUserDoType.REVERT_COMMENT.value == Integer.parseInt(readUserDoType) ||
						   FrameUserDoType.REVERT_REVERT.value == Integer.parseInt(readUserDoType) ||
						   FrameUserDoType.PYH_COMMENT.value == Integer.parseInt(readUserDoType)) {
					ndReq.putParam("nick_name", uri);
				} else if (FrameUserDoType.TICKET.value == Integer.parseInt(readUserDoType) ||
						   FrameUserDoType.HASTEN.value == Integer.parseInt(readUserDoType)) {
					ndReq.putParam("res_type", uri);
				} else if (FrameUserDoType.FEEDBACK.value == Integer.parseInt(readUserDoType) ||
						   FrameUserDoType.PYH.value == Integer.parseInt(readUserDoType)) {
					ndReq.putParam("conent", uri);
				} else if (FrameUserDoType.AUTO_PAY.value == Integer.parseInt(readUserDoType)) {
					ndReq.putParam("auto_action_url", uri);
				} else if (FrameUserDoType.SEARCH_FILTER.value == Integer.parseInt(readUserDoType)) {
					ndReq.setExtras(bundle);
				} else if (FrameUserDoType.SHARE.value == Integer.parseInt(readUserDoType)) {
					ndReq.setExtras(bundle);
				}
				// The title is added only for the two PYH types, independent of the branch above.
				if (!TextUtils.isEmpty(title) &&
				   (FrameUserDoType.PYH_COMMENT.value == Integer.parseInt(readUserDoType) || FrameUserDoType.PYH_REWARD.value == Integer.parseInt(readUserDoType))) {
					ndReq.putParam("pyh_title", title);
				}
			}
			// Sent even when no type is given, and the dispatch result is ignored.
			ReaduserdoNdAction readuserdo = new ReaduserdoNdAction();
			readuserdo.setActivity(activity);
			readuserdo.dispatchWithActivity(ndReq);
			b = true;
		}
		return b;
	}
	
}
