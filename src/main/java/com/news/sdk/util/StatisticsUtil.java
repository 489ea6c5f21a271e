/*
 * Forwards page lifecycle calls and custom analytics events to the Umeng MobclickAgent. Overloads
 * without a Context fetch the application and silently drop the call when it is null. They then
 * delegate to the Context overloads, which log the event and report it.
 */
package com.news.sdk.util;

import android.app.Application;
import android.content.Context;

import com.news.NewsApp;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatisticsUtil {
	
	private static final String TAG = "QDNewsStatistics";

	/**
	 * Even when true, the log lines appear only if Logger2.DEBUG_ENABLED is also true.
	 */
	private static final boolean LOG_ENABLED = true;
	
	/**
	 * Turns on the agent's own debug output for the whole process.
	 */
	public static void enableDebugMode() {
		MobclickAgent.setDebugMode(true);
	}
	/**
	 * Passes the application, not an Activity, to the agent's session tracking.
	 */
	public static void onResume() {
		Application application = NewsApp.getApplication();
		if (application == null) {
			return;
		}
		MobclickAgent.onResume(application);
	}
	public static void onPause() {
		Application application = NewsApp.getApplication();
		if (application == null) {
			return;
		}
		MobclickAgent.onPause(application);
	}
	
	public static void onEvent(String eventId) {
		Application application = NewsApp.getApplication();
		if (application == null) {
			return;
		}
		reportEvent(application, eventId);
	}
	
	public static void reportEvent(Context context,String eventId) {
		if (LOG_ENABLED) {
			Logger2.debug(TAG, "eventId = " + eventId);
		}
		MobclickAgent.onEvent(context, eventId);
	}
	
	public static void reportEventWithLabel(String eventId, String eventLabel) {
		Application application = NewsApp.getApplication();
		if (application == null) {
			return;
		}
		reportEventWithLabel(application, eventId, eventLabel);
	}
	
	public static void reportEventWithLabel(Context context, String eventId, String eventLabel) {
		if (LOG_ENABLED) {
			Logger2.debug(TAG, "eventId = " + eventId + " , eventLabel = " + eventLabel);
		}
		MobclickAgent.onEvent(context, eventId, eventLabel);
	}
	
	public static void reportEventWithParams(String eventId, String eventLabel, Map<String, String> params) {
		Application application = NewsApp.getApplication();
		if (application == null) {
			return;
		}
		reportEventWithParams(application, eventId, eventLabel, params);
	}
	
	/**
	 * eventLabel is only written to the log; the event sent to the agent carries eventId and
	 * params.
	 */
	public static void reportEventWithParams(Context context, String eventId, String eventLabel, Map<String, String> params) {
		if (LOG_ENABLED) {
			Logger2.debug(TAG, "eventId = " + eventId + " , eventLabel = " + eventLabel);
		}
		MobclickAgent.onEvent(context, eventId, params);
	}
}
