/*
 * Holds one parsed action: its name, target URL, title and string parameters, plus book, note or
 * favorite objects and extras that callers may attach. parseWithPrefix accepts the prefix followed
 * by name(params), handing the text in parentheses to the handler NdActionParser picks. It also
 * accepts the prefix followed by a bare name, or by a network URL, which becomes the __dynamic
 * action. The raw string is kept unchanged and alone decides equals and toString, which the
 * dispatcher uses to skip repeated requests.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * NdAction框架使用的Request类，请求url的结构是“c:a(b)”，
 * 也可以是前缀后直接跟一个网络地址。
 */
public class NdActionRequest implements Serializable {

	
	private String action;
	private String url;
	private String rawUrl;
	private String title;
	/**
	 * 书籍信息
	 */
	private BookRecord bookItem;
	/**
	 * 当前章节位置信息
	 */
	private ChapterItem noteItem;
	private FavoriteItem favoriteItem;
	private int mode = 0;
	//0：收藏项 1：书籍 2：笔记
	private int position = 0;
	/**
	 * There is no setter, so the count stays 0 for every request built here.
	 */
	private int count = 0;
	
	/**
	 * 传递额外的数据
	 */
	private Bundle extras;
	
	/**
	 * Holds both handler-extracted values and query parameters; a later put for the same key
	 * overwrites an earlier one.
	 */
	private Map<String, String> params = new HashMap<String, String>(32);
	private String target;
	
	
	public NdActionRequest(String url) {
		super();
		this.rawUrl = url;
	}
	
	/**
	 * 解析一个Ndaction:URL
	 */
	public static NdActionRequest parse(String url) {
		return parseWithPrefix(url, null);
	}
	
	/**
	 * 
	 * 解析Action请求url
	 */
	public static NdActionRequest parseWithPrefix(String url, String prefix) {
		NdActionRequest req = null;
		// A null or empty prefix means the default "ndaction:" scheme.
		if (TextUtils.isEmpty(prefix)) {
			prefix = "ndaction:";
		}
		if (NdAction.startsWithPrefix(url, prefix)) {
			req = new NdActionRequest(url);
			String action = url.substring(prefix.length(), url.length()).trim();
			int colon = action.indexOf('(');
			// With no ( after the first character, the whole rest is taken as a network URL or a
			// plain name. A ( with no later ) leaves the action null, yet a request is still
			// returned.
			if (colon > 0) {
				int rBrace = action.lastIndexOf(')');
				if (rBrace > colon) {
					String actionName = action.substring(0, colon).toLowerCase(Locale.getDefault()).trim();
					req.setAction(actionName);
					String param = action.substring(colon + 1, rBrace);
					param = UrlUtils.trimQuotes(param);
					NdActionParser.dispatch(req, actionName, param);
				}
			} else {
				// An http or https address becomes the __dynamic action, carrying that address as
				// its URL.
				if (URLUtil.isNetworkUrl(action)) {
					req.setAction("__dynamic");
					req.setUrl(action);
				} else {
					req.setAction(action);
				}
			}
		}
		return req;
	}
	
	/**
	 * 存放额外的请求参数
	 */
	public void putParam(String key, String value) {
		params.put(key, value);
	}
	
	public String getParam(String key) {
		return params.get(key);
	}
	
	/**
	 * 动作名称
	 */
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	/**
	 * 请求的URL地址
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return rawUrl;
	}

	public String getRawUrl() {
		return rawUrl;
	}

	public BookRecord getBookItem() {
		return bookItem;
	}

	public void setBookItem(BookRecord bookItem) {
		this.bookItem = bookItem;
	}

	
	public int getMode() {
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	public ChapterItem getNoteItem() {
		return noteItem;
	}

	public void setNoteItem(ChapterItem noteItem) {
		this.noteItem = noteItem;
	}

	public FavoriteItem getFavoriteItem() {
		return favoriteItem;
	}

	public void setFavoriteItem(FavoriteItem favoriteItem) {
		this.favoriteItem = favoriteItem;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTarget(String target) {
		this.target = target;
	}


	@Override
	public boolean equals(Object o) {
		boolean b = false;
		// Only raw URLs are compared, since another request's toString returns its raw URL; fields
		// set after parsing play no part.
		if (o != null && o instanceof NdActionRequest) {
			NdActionRequest r = (NdActionRequest) o;
			String s = this.rawUrl;
			String ss = r.toString();
			b = s.equals(ss);
		} else {
			b = super.equals(o);
		}
		return b;
	}
}
