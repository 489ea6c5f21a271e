/*
 * Builds and keeps the list of fonts shown on the typeface screen, and turns font files into
 * Typeface objects. An offline call to getTypefaceList creates the shared static cache from the
 * built-in default entry plus the .ttf files in the font folder. Later online calls append pages
 * of ten server fonts until the requested size is reached or the server has no more pages.
 * updateTypefaceList and updateTypefaceProgress write status, download id and progress into that
 * same cache, and reset empties it and restarts paging. The cache must be created by an offline
 * call before any online call or update uses it.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean.PlugInData;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.core.font.TypefaceLoader;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TypefaceConfig {
	/**
	 * Folder name taken from resources; fontDirPath adds a trailing separator and is passed
	 * through PathUtil before any file is opened.
	 */
	public static final String fontDirName = ApplicationInit.appContext
			.getString(R.string.sc_font);

	public static final String fontDirPath = fontDirName + File.separator;

	/**
	 * Shared by every list method; null until the first offline getTypefaceList call, and null
	 * again after reset drops it.
	 */
	private static volatile ArrayList<TypefaceEntity> typefaceCache = null;
	
	private static String defaultTypefaceName = ApplicationInit.appContext
			.getString(R.string.sc_string_defaule);
	
	/**
	 * Fonts loaded so far, keyed by name, so each file becomes a Typeface only once; failed loads
	 * are not stored and are tried again on the next call.
	 */
	private static Map<String, Typeface> loadedTypefaces = new HashMap<String, Typeface>();
	
	/**
	 * Looks for name.ttf and then name.TTF in the resolved font folder, and returns
	 * Typeface.DEFAULT for an empty name or when neither file exists. For example, "Kai" with only
	 * Kai.TTF present loads that file.
	 */
	public static Typeface loadTypeface(String typefaceName) {
		String fontDirPath = ApplicationInit.appContext
				.getString(R.string.sc_font) + File.separator;
		Typeface tf = Typeface.DEFAULT;
		if (TextUtils.isEmpty(typefaceName)) return tf;
		File downTF = new File(
				PathUtil.resolvePath(fontDirPath)
						+ typefaceName + ".ttf");
		File downTF2 = new File(
				PathUtil.resolvePath(fontDirPath)
				+ typefaceName + ".TTF");
		if (!downTF.exists()) {
			downTF = downTF2;
			if (!downTF.exists()) {
				downTF = null;
			}
		}
		if (downTF == null || !downTF.exists())
			return tf;
		
		// The file check comes before the cache lookup, so a font deleted from disk falls back to
		// the default even if it was loaded before.
		tf = loadedTypefaces.get(typefaceName);
		if(tf != null) return tf;
		
		// On SDK level 3 only a log line is written and no loader runs.
		if ("3".equals(Build.VERSION.SDK)) {
			Logger2.debug("SDK API LEVEL : " + Build.VERSION.SDK);
		} else {
			TypefaceLoader loader = new TypefaceLoader(ApplicationInit.appContext);
			loader.setErrorHint(R.string.sc_hint_typeface_error);
			tf = loader.load(downTF);
			if (null != tf) {
				loadedTypefaces.put(typefaceName, tf);
				return tf;
			}
		}

		return tf;
	}
	
	/**
	 * Checks the external-storage font folder for either extension; loadOnlineEntities uses it to
	 * leave out server fonts that are already downloaded.
	 */
	public static boolean isTypefaceFileExists(String typefaceName) {
		File downTF = new File(
				PathUtil.resolveExternalPath(fontDirPath)
						+ typefaceName + ".ttf");
		File downTF2 = new File(
				PathUtil.resolveExternalPath(fontDirPath)
						+ typefaceName + ".TTF");
		if (downTF.exists() || downTF2.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Restarts online paging at page one and drops the cache when it holds entries, so the next
	 * list has to start again with an offline call.
	 */
	public static void reset() {
		onlinePageIndex = 0;
		hasMorePages = true;
		if (typefaceCache != null && !typefaceCache.isEmpty()
				&& typefaceCache.size() > 0) {
			synchronized (TypefaceConfig.class) {
				if (typefaceCache != null && !typefaceCache.isEmpty()
						&& typefaceCache.size() > 0) {
					typefaceCache.clear();
					typefaceCache = null;
				}
			}
		}
	}
	
	/**
	 * Returns at most size entries from the front of the cache, as a new list the caller may
	 * change. Example: size 15 with the default entry and two local fonts gives 3 cached; one
	 * online page of ten new fonts brings 13, a second page up to 23, and the first 15 are
	 * returned.
	 */
	public static synchronized ArrayList<TypefaceEntity> getTypefaceList(
			int size, boolean isOnline) {
		ArrayList<TypefaceEntity> typefaceList = new ArrayList<TypefaceEntity>();
		if (isOnline) {
			/* add */
			while (typefaceCache.size() < size && hasMorePages) {
				List<TypefaceEntity> onlineList = loadOnlineEntities();
				// A failed request returns null and ends the loop; an empty page lets the loop go
				// on only while hasMorePages stays true.
				if (onlineList == null) {
					break;
				}
				if (!onlineList.isEmpty()) {
					typefaceCache.addAll(onlineList);
				}
			}
		} else {
			/* create */
			typefaceCache = new ArrayList<TypefaceEntity>();
			typefaceCache.addAll(getDefaultEntities());
			typefaceCache.addAll(loadLocalEntities());
		}
		if (typefaceCache.size() > size) {
			typefaceList.addAll(typefaceCache.subList(0, size));
		} else {
			typefaceList.addAll(typefaceCache);
		}
		return typefaceList;
	}
	
	/**
	 * Copies the given entity's status to every cached entry with the same price (the font name in
	 * this class) and chapter id. It then merges progress from download tasks and hands the first
	 * offset entries to the listener on the calling thread.
	 */
	public static void updateTypefaceList(TypefaceEntity entity,
			int offset, LoadListener mListener) {
		/* 同步缓存中相同字体的状态 */
		if (entity != null) {
			for (int i = 0; i < typefaceCache.size(); i++) {
				TypefaceEntity ent = typefaceCache.get(i);
				if (entity.getPrice().equals(ent.getPrice())
						&& entity.getChapterId().equals(ent.getChapterId())) {
					ent.setStatus(entity.getStatus());
				}
			}
		}
		
		ArrayList<DownloadData> taskDataList = DownloadCancelHelper
				.getDownloadList(ApplicationInit.appContext);

		for (int i = 0; i < taskDataList.size(); i++) {
			// Only tasks with offset 12 are considered. A task belongs to a font when its author
			// equals the typeface label, an underscore and the font name, and the task's size is
			// stored as the download id.
			if (taskDataList.get(i).getOffset() == 12) {
				for (int j = 0; j < typefaceCache.size(); j++) {
					String label = ApplicationInit.appContext.getString(
							R.string.sc_label_typeface) + "_"
							+ typefaceCache.get(j).getPrice();
					if (taskDataList.get(i).getAuthor().equals(label)) {
						// 放在缓存 存放task id
						typefaceCache.get(j).setDownloadId(
								taskDataList.get(i).getSize());
						// 放在缓存 存放进度
						int oldProgress = typefaceCache.get(j).getProgress();
						int newProgress = taskDataList
								.get(i).getProgress();
						// Progress only grows here: a cached 40 with a task reporting 30 stays at
						// 40.
						if (oldProgress > newProgress) {
							newProgress = oldProgress;
						}
						typefaceCache.get(j)
								.setProgress(newProgress);
					}
				}
			}
		}

		ArrayList<TypefaceEntity> typefaceList = new ArrayList<TypefaceEntity>();
		if (typefaceCache.size() > offset) {
			typefaceList.addAll(typefaceCache.subList(0, offset));
		} else {
			typefaceList.addAll(typefaceCache);
		}
		mListener.onResult(typefaceList);
	}
	
	/**
	 * Indices outside the cache are ignored.
	 */
	public static void updateTypefaceProgress(int index, int downloadId,
			int progress) {
		if ((index < 0) || (index >= typefaceCache.size())) {
			return;
		}
		TypefaceEntity entity = typefaceCache.get(index);
		if (entity != null) {
			entity.setDownloadId(downloadId);
			
			entity.setProgress(progress);
		}
	}
	
	/**
	 * The single built-in entry, named by the default-font string, with order 0; local files get
	 * order 1 and server fonts order 2. The fixed-size list is only read by addAll.
	 */
	private static List<TypefaceEntity> getDefaultEntities() {
		TypefaceEntity ent = new TypefaceEntity();
		ent.setPrice(defaultTypefaceName);
		ent.setStatus(1);
		ent.setOrder(0);
		ent.setState(Integer.MIN_VALUE);
		ent.setPayMode(12);
		return Arrays.asList(new TypefaceEntity[] { ent });
	}
	
	/**
	 * Lists the font folder through TypefaceFileFilter and makes one entry per file. Any exception
	 * is printed, and the entries built before it are returned.
	 */
	private static List<TypefaceEntity> loadLocalEntities() {
		List<TypefaceEntity> list = new ArrayList<TypefaceEntity>(0);
		try {
			File f = new File(PathUtil.resolveExternalPath(fontDirPath));
			if (f.exists()) {
				File[] flist = CacheFileUtil.listFiles(f, new TypefaceFileFilter(),
						true);
				if (flist != null && flist.length > 0) {
					int len = flist.length;
					list = new ArrayList<TypefaceEntity>(len);
					for (File cf : flist) {
						String cfname = cf.getName();
						TypefaceEntity en = new TypefaceEntity();
						// Lower-casing is used only to find the extension, so the name keeps its
						// case: "Song.TTF" becomes "Song".
						String sSub =
								cfname.substring(0,
										cfname.toLowerCase(Locale.getDefault())
												.lastIndexOf(".ttf"));
						en.setPrice(sSub);
						en.setStatus(1);
						en.setOrder(1);
						en.setState(Integer.MIN_VALUE);
						// The pay token keeps the relative path, made of the folder name plus the
						// file name.
						en.setPayToken(fontDirPath + cfname);
						en.setPayMode(12);
						list.add(en);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Fetches the next page of ten server fonts and turns each font not yet downloaded into an
	 * entry carrying its download URL. On failure it tells the user and returns null.
	 */
	private static List<TypefaceEntity> loadOnlineEntities() {
		final int PAGE_SIZE = 10;
		List<TypefaceEntity> list = new ArrayList<TypefaceEntity>();
		PlugInBean bean =
				NdDataHelper.getTypefaceList(onlinePageIndex + 1, PAGE_SIZE);
		if (bean != null) {
			// The page counter moves on only after a success, so a failed page is requested again
			// on the next call.
			onlinePageIndex++;
			// The last page is reached when the returned page index equals the page count.
			if (bean.getPageIndex() == bean.getPageNum()) {
				hasMorePages = false;
			}
			ArrayList<PlugInData> dataList = bean.getDataList();
			for (int i = 0; i < dataList.size(); i++) {
				PlugInData data = dataList.get(i);
				TypefaceEntity ent = new TypefaceEntity();
				ent.setOrder(2);
				ent.setOrderId(Long.toString(data.getId()));
				ent.setChapterId(data.getItemId());
				ent.setPrice(data.getName());
				ent.setFontFamily(data.getSize());

				ent.setCacheName(data.getPosterUrl());
				// Fonts already on disk are left out, since the offline list already holds them as
				// local entries.
				if (!isTypefaceFileExists(data.getName())) { /* 本地是否已经有字体包 */
					ent.setPayUrl(data.getDownloadUrl());
					ent.setStatus(1);
					ent.setPayMode(12);
					list.add(ent);
				}
			}
		} else {
			// 加载失败时通知字体页面，否则提示网络错误
			BaseActivity activity =
					ActivityStack.getInstance().find(
							new TypefaceActivityFilter());
			// If the typeface screen is on the activity stack, it is marked for reload and
			// refreshed; otherwise a network-error toast is shown.
			if (activity != null && activity instanceof TypefaceActivity) {
				((TypefaceActivity) activity).setReloadPending(true);
				((TypefaceActivity) activity).updateLoadState();
			} else {
				ToastUtil.showShortRes(R.string.sc_network_error);
			}
			list = null;
		}
		return list;
	}
	
	/**
	 * Pages fetched so far and whether the server reported more; reset restores both.
	 */
	private static int onlinePageIndex = 0;
	private static boolean hasMorePages = true;
}
