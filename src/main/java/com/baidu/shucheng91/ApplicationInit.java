/*
 * Sets up the reader process at startup and holds state shared across the whole process. onCreate
 * stores the base context and package name in static fields first, because the path, config and
 * SDK setup calls after it receive them. It then prepares storage paths, config, logging, the
 * database and tracking. The static fields also keep the favorites list and current reading
 * position, the highlight colors and note icons. loadBitmap decodes resources through the stored
 * context.
 */
package com.baidu.shucheng91;

import app.channel.DeviceSdk;
import app.report.core.EventType;
import app.report.Reporter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;
import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.db.ReaderDatabase;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.util.ArrayList;

public class ApplicationInit extends Application {
	/**
	 * Null until onCreate runs, so static helpers such as loadBitmap only work after application
	 * startup.
	 */
	public static Context appContext;
	public static String packageName;

	/**
	 * Built when the application object is created and started once in onCreate, since an
	 * AsyncTask instance can execute only a single time.
	 */
	private AsyncTask<String, Integer, Boolean> initTask = new InitTask(this);

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getBaseContext();
		packageName = getPackageName();
		initTask.execute();

		Logger2.e("===================ApplicationInit=====================");

		PathUtil.setPackageName(packageName);
		PathUtil.setRootPath(AppConfig2.getInstance().getRootPath());
		PathUtil.initDirs();

		ActivityTracker.start();

		ReaderConfig.init(appContext, 2);
		Logger2.setLogFlags(16);

		ReaderDatabase.init();
		// Database work is handed to a dedicated background looper so it stays off the main
		// thread.
		final HandlerThread thread = new HandlerThread("DataBaseInit");
		thread.start();
		Handler handler = new DatabaseInitHandler(this, thread.getLooper());
		// Both messages go to the same looper, so message 0 is handled first and message 1 no
		// sooner than 200 ms after it is posted.
		handler.sendEmptyMessage(0);
		handler.sendEmptyMessageDelayed(1, 200L);

		DeviceSdk.init(this, SdkConfig.appId);
		DeviceSdk.saveUserId(appContext, "");

		SensorsTracker.init(this);
		SensorsTracker.trackLaunch(this);
		Reporter.setDebug(true);
		Reporter.setStartType(EventType.APP_START);
	}

	public static boolean isEnabled = true;
	public static boolean isDebug = false;

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Null until setFavorites is called; the getter hands out the stored list itself, so callers
	 * share one instance.
	 */
	private static ArrayList<ReadPosition> favorites;
	private static ReadPosition currentFavorite;

	public static ArrayList<ReadPosition> getFavorites() {
		return favorites;
	}

	public static void setFavorites(ArrayList<ReadPosition> favorites) {
		ApplicationInit.favorites = favorites;
	}

	public static ReadPosition getCurrentFavorite() {
		return currentFavorite;
	}

	public static void setCurrentFavorite(ReadPosition currentFavorite) {
		ApplicationInit.currentFavorite = currentFavorite;
	}

	/**
	 * Five colors at alpha 150 of 255, about 59% opaque, so highlighted text stays visible beneath
	 * them.
	 */
	private static int[] highlightColors = new int[]{
			Color.argb(150, 246, 45, 43),
			Color.argb(150, 234, 224, 55),
			Color.argb(150, 43, 243, 246),
			Color.argb(150, 68, 234, 55),
			Color.argb(150, 119, 55, 234)
	};

	/**
	 * Six icons against five highlight colors, so index 5 has no matching highlight color.
	 */
	private static int[] noteDrawables = new int[]{
			R.drawable.sc_note_red,
			R.drawable.sc_note_yellow,
			R.drawable.sc_note_blue,
			R.drawable.sc_note_green,
			R.drawable.sc_note_purple,
			R.drawable.sc_note_gray
	};

	/**
	 * Returns the shared array itself, so a caller writing into it changes the values for every
	 * other caller.
	 */
	public static int[] getHighlightColors() {
		return highlightColors;
	}

	public static int[] getNoteDrawables() {
		return noteDrawables;
	}

	/**
	 * 载入位图
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap loadBitmap(int drawableId) {
		Bitmap bitmap = null;

		// Any exception, including one from a null appContext before startup, is logged and turned
		// into a null result.
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			bitmap = BitmapFactory.decodeResource(appContext.getResources(), drawableId, opts);
		} catch (Exception e) {
			Logger2.e(e);
			bitmap = null;
		}

		return bitmap;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
