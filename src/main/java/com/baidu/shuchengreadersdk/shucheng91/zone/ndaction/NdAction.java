/*
 * Base class for named actions. create looks up the class name for an action name in a properties
 * resource, instantiates that class reflectively and binds an activity to it. dispatch then routes
 * a request to handleWithView or handleWithoutView. Subclasses override those two hooks, whose
 * default result -1 means not handled, and dispatch returns -5 for a null request. The properties
 * are loaded once, lazily, and shared by every instance.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.InputStream;
import java.util.Properties;

public abstract class NdAction {

	
	/**
	 * Filled once by lookupProperty; volatile so the double-checked lock publishes the loaded
	 * table to other threads.
	 */
	private static volatile Properties properties;
	/**
	 * Activity
	 */
	private Activity activity;
	
	
	/**
	 * 
	 * 使用WebView发送Action请求
	 */
	protected int handleWithView(WebView view, NdActionRequest request, NdActionHandler handler) {
		return -1;
	}
	
	protected int handleWithoutView(NdActionRequest request, NdActionHandler handler, boolean sync) {
		return -1;
	}
	
	public final int dispatch(WebView view, NdActionRequest request, NdActionHandler handler, boolean sync) {
		int res = -1;
		if (request != null) {
			if (view != null) {
				String url = request.getUrl();
				if (!TextUtils.isEmpty(url)) {
					// With a page present, spaces and quotes are trimmed and a relative action URL
					// is resolved against the page's current URL.
					url = url.trim();
					url = UrlUtils.trimQuotes(url);
					request.setUrl(UrlUtils.resolveRelativeUrl(view.getUrl(), url));
				}
				res = handleWithView(view, request, handler);
			} else {
				res = handleWithoutView(request, handler, sync);
			}
		} else {
			res = -5;
		}
		return res;
	}
	
	/**
	 * 直接由Action对象发送一个Request请求
	 */
	public final int dispatchWithActivity(NdActionRequest request) {
		NdActionHandler handler = null;
		Activity activity = getActivity();
		// Only a TextViewerActivity supplies a handler. Otherwise the request goes out with a null
		// handler and no view, so handleWithoutView runs.
		if (activity != null && activity instanceof TextViewerActivity) {
			handler = ((TextViewerActivity) activity).getNdActionHandler();
		}
		return dispatch(null, request, handler, false);
	}
	
	/**
	 * @return the activity
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public abstract String getActionName();
	
	/**
	 * 从nd_action资源读取属性值
	 */
	public static String lookupProperty(String key) {
		if (properties == null) {
			synchronized (NdAction.class) {
				if (properties == null) {
					Properties loaded = new Properties();
					InputStream fis = null;
					try {
						Resources r = ApplicationInit.appContext.getResources();
						fis = r.openRawResource(R.raw.nd_action);
						// If loading fails, the error is logged and the empty or partial table is
						// still stored, so the resource is not read again and missing keys return
						// null.
						loaded.load(fis);
					} catch (Exception e) {
						Logger2.error(e);
					} finally {
						if (fis != null) {
							try {
								fis.close();
							} catch (Exception e2) {
								Logger2.warn(e2);
							}
						}
					}
					properties = loaded;
				}
			}
		}
		return properties.getProperty(key);
	}
	
	/**
	 * 使用action名称创建一个Action实例
	 */
	public static NdAction create(Activity activity, String actionName) throws Throwable {
		NdAction action = null;
		if (!TextUtils.isEmpty(actionName)) {
			String cls = lookupProperty(actionName);
			// An action name with no mapping returns null rather than throwing; a mapped class
			// that cannot be loaded or instantiated throws to the caller.
			if (!TextUtils.isEmpty(cls)) {
				ClassLoader loader = NdAction.class.getClassLoader();
				Class<?> clazz = null;
				if (loader != null) {
					clazz = loader.loadClass(cls);
				} else {
					clazz = Class.forName(cls);
				}
				action = (NdAction) clazz.newInstance();
				action.setActivity(activity);
			}
		}
		return action;
	}
	
	public static boolean startsWithPrefix(String url, String prefix) {
		boolean b = false;
		if (!TextUtils.isEmpty(url)) {
			if (url.startsWith(prefix)) {
				b = true;
			}
		}
		return b;
	}
	
}
