/*
 * Fetches several kinds of server data over HTTP GET and keeps per-user flags in the "setting"
 * preferences file. Every network method follows the same path: build a URL, open a stream through
 * DownloadManager2, read it fully with readBytes and close it, then wrap the bytes in a
 * BDWXResponse. Result code 0 is treated as success and the result text is handed to a bean
 * parser. Plug-in data is cached in static fields that getPlugInCenter refreshes and splits by
 * type, and clearPlugInTmp resets them. The sign-in and share helpers compare stored timestamps
 * with today's calendar day.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.bookstore.BookStoreTabResponse;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NdDataHelper
{
	/**
	 * 1000*60*60*24*14 = 1,209,600,000 ms, which is fourteen days and still fits in an int before
	 * widening to long.
	 */
	public static final long OUT_DATE_MILLIS = 1000 * 60 * 60 * 24 * 14;
	/**
	 * Cached full plug-in list; getPlugInCenter refreshes it when it is empty or older than
	 * OUT_DATE_MILLIS.
	 */
	private static PlugInBean ndCenterData;
	/**
	 * Holds the PDF entries split out of ndCenterData; getPlugInDataOnly type 1 falls back to
	 * fetching it when empty.
	 */
	private static PlugInBean ndPdfData = null;
	private static PlugInBean ndListenData = null;
	private static long lastUpdateTime;
	private static final String LAST_SIGN_TIME = "lastSignTime" ;	
	/**
	 * Default returned by getLastSignTime when nothing is stored; resetLastSignTime also writes
	 * this -1 back.
	 */
	private static long lastSignTime = -1 ;
	private static final String LAST_SHARE_TIME = "lastShareTime" ;	
	private static long lastShareTime = -1 ;
	private static final String SHARE_COUNT = "shareCount" ;	
	/**
	 * Default share count used when the preference is missing, so a fresh install reads 1.
	 */
	private static int  shareCount = 1 ;

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, and an empty stream yields a
	 * zero-length array; it does not close the stream, which each caller does in a finally block.
	 */
	public static byte[] readBytes(InputStream in) throws IOException
	{
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int count;
		while ((count = in.read(buff)) != -1)
		{
			byteOut.write(buff, 0, count);
		}
		return byteOut.toByteArray();
	}
	/**
	 * 获取需要显示的接口的url
	 */
	public static String getInterfaceUrl(int type,int pageIndex,int pageSize){
		String url = null;
		// Only 0 (PDF list) and 2 (font list) are mapped; any other type leaves url null.
		switch (type) {
			case 0://PDF
				url = NetParameters.getPluginPDFUrl(pageIndex,pageSize);
				break;
			case 2://换字体包
				url = NetParameters.getPluginFontUrl(pageIndex,pageSize);
				break;
		}
		return url;
	}

	/**
	 * Serves the cached single-type list, fetching only when hasSingleData reports it empty; both
	 * branches fetch with interface type 0, page 1, size 10, and other types return null.
	 */
	public static PlugInBean getPlugInDataOnly(int type){
		PlugInBean data = null;

		switch (type) {
			case 1://PDF
				if(!hasSingleData(type)){
					ndPdfData = getPlugInData(0,1,10);
				}
				data = ndPdfData;
				break;
			case 3://听书
				if(!hasSingleData(type)){
					ndListenData = getPlugInData(0,1,10);
				}
				data = ndListenData;
				break;
		}
		return data;
	}
	/**
	 * True only when the cached bean for type 1 or 3 exists and has at least one entry; other
	 * types are always false.
	 */
	public static boolean hasSingleData(int type){
		boolean hasData = false;
		switch (type) {
			case 1://PDF
				hasData = ndPdfData != null && ndPdfData.getDataList() != null
						&& ndPdfData.getDataList().size() > 0;
				break;
			case 3://听书
				hasData = ndListenData != null && ndListenData.getDataList() != null
						&& ndListenData.getDataList().size() > 0;
				break;
		}
		return hasData;
	}
	public static PlugInBean getPlugInCenter(){
		// Refreshes when the cache is empty or older than fourteen days, e.g. last update at day 0
		// and now at day 15 triggers a fetch.
		if(!hasCenterDataTmp() || System.currentTimeMillis() - lastUpdateTime > OUT_DATE_MILLIS){

			// Stamped before the fetch; a failed fetch still leaves the cache empty, so the next
			// call retries anyway.
			lastUpdateTime = System.currentTimeMillis() ;
			ndCenterData = getPlugInData(0,1,10);
			if(hasCenterDataTmp()){
				// Creates the per-type beans if needed so that setDataList below has a target.
				ndPdfData = ndPdfData == null ? new PlugInBean() : ndPdfData;
				ndListenData = ndListenData == null ? new PlugInBean() : ndListenData;
				// Each type-1 or type-3 entry replaces that type's list with a one-element list,
				// so with several entries of one type the last one wins.
				for(int i = 0 ; i < ndCenterData.getDataList().size() ; i++){
					switch (ndCenterData.getDataList().get(i).getType()) {
						case 1://PDF
							ArrayList<PlugInBean.PlugInData> midDateList1 = new ArrayList<PlugInBean.PlugInData>();
							midDateList1.add(ndCenterData.getDataList().get(i));
							ndPdfData.setDataList(midDateList1);
							break;
						case 3://听书
							ArrayList<PlugInBean.PlugInData> midDateList2 = new ArrayList<PlugInBean.PlugInData>();
							midDateList2.add(ndCenterData.getDataList().get(i));
							ndListenData.setDataList(midDateList2);
							break;
					}
				}
			}
		}
		return ndCenterData;
	}

	public static boolean hasCenterDataTmp(){
		return ndCenterData != null && ndCenterData.getDataList() != null
				&& ndCenterData.getDataList().size() > 0;
	}
	/**
	 * Zeroing lastUpdateTime and the caches forces the next getPlugInCenter call to fetch again.
	 */
	public static void clearPlugInTmp(){
		lastUpdateTime = 0;
		ndCenterData = null ;
		ndPdfData = null ;
		ndListenData = null ;
	}

	public static PlugInBean getTypefaceList(int current, int size)
	{
		return getPlugInData(2,current,size);
	}

	/**
	 * 获取插件数据
	 */
	private static PlugInBean getPlugInData(int type,int current, int size) {

		PlugInBean bean = null;
		try {
			String url = NdDataHelper.getInterfaceUrl(type, current, size);
			InputStream stream = DownloadManager2.getInstance(DownloadType.get).getStream(url, -1);
			if (stream != null) {
				byte[] bytes;
				try {
					bytes = NdDataHelper.readBytes(stream);
				} finally {
					stream.close();
				}
				BDWXResponse response = new BDWXResponse(bytes);
				// A constructor never yields null, so the code check is what decides; only code 0
				// is parsed.
				if (response != null && response.getCode() == 0) {
					bean = PlugInBean
							.getIns(response.getResult());
				}
			}
		} catch (IOException e) {
			LogUtil.e(e);
		}
		return bean;
	}


	public static SignBean getSignDataBean()
	{
		SignBean bean = null;
		try
		{
			String url = NetParameters.getSignUrl();
			InputStream stream = DownloadManager2.getInstance(DownloadType.get).getStream(url, -1);
			if (stream != null)
			{
				byte[] bytes;
				try
				{
					bytes = NdDataHelper.readBytes(stream);
				}
				finally
				{
					stream.close();
				}
				BDWXResponse response = new BDWXResponse(bytes);
				if (response.getCode() == 0)
				{
					bean = SignBean.getIns(response.getResult());
				}
			}
		}
		catch (IOException e)
		{
			LogUtil.e(e);
		}
		return bean;
	}
	/**
	 * Same request as getSignDataBean, but returns the raw response whatever its code, or null on
	 * a missing stream or IOException.
	 */
	public static BDWXResponse getSignResponse(){
		try
		{
			String url = NetParameters.getSignUrl();
			InputStream stream = DownloadManager2.getInstance(DownloadType.get).getStream(url, -1);
			if (stream != null)
			{
				byte[] bytes;
				try
				{
					bytes = NdDataHelper.readBytes(stream);
				}
				finally
				{
					stream.close();
				}
				return new BDWXResponse(bytes);
			}
		}
		catch (IOException e)
		{
			LogUtil.e(e);
		}
		return null ;


	}
	/**
	 * The caller supplies the complete URL; the bean is built only when the response code is 0.
	 */
	public static ChapterPushSetBean getChapterPushSetBean(String url)
	{
		ChapterPushSetBean bean = null;
		try
		{
			InputStream stream = DownloadManager2.getInstance(DownloadType.get).getStream(url, -1);
			if (stream != null)
			{
				byte[] bytes;
				try
				{
					bytes = NdDataHelper.readBytes(stream);
				}
				finally
				{
					stream.close();
				}
				BDWXResponse response = new BDWXResponse(bytes);
				if (response.getCode() == 0)
				{
					bean = ChapterPushSetBean.getIns(response.getResult());
				}
			}
		}
		catch (IOException e)
		{
			LogUtil.e(e);
		}
		return bean;

	}

	/**
	 * The key is suffixed with the current user id, so each account keeps its own last share time;
	 * commit writes synchronously.
	 */
	public static void setLastShareTime(long time){
		Editor editor = ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putLong(LAST_SHARE_TIME+ UserSession.getUid(),time);
		editor.commit();
	}
	public static long getLastShareTime(){
		return ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).getLong(LAST_SHARE_TIME+ UserSession.getUid(), lastShareTime);
	}
	public static void setLastSignTime(long time){
		Editor editor = ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putLong(LAST_SIGN_TIME+UserSession.getUid(),time);
		editor.commit();
	}
	/**
	 * Unlike the time keys, the share-count key carries no user id, so the count is shared by all
	 * accounts on the device.
	 */
	public static void setShareCoinCount(int count){
		Editor editor = ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putInt(SHARE_COUNT,count);
		editor.commit();
	}
	public static int getShareCount(){
		return ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).getInt(SHARE_COUNT, shareCount);
	}
	public static long getLastSignTime(){
		return ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).getLong(LAST_SIGN_TIME+UserSession.getUid(), lastSignTime);
	}
	public static void resetLastSignTime(){
		Editor editor = ApplicationInit.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putLong(LAST_SIGN_TIME+UserSession.getUid(), lastSignTime);
		editor.commit();
	}
	/**
	 * Compares the two instants as yyyy/MM/dd strings in the default time zone, so any time
	 * earlier today counts as signed in; the stored default -1 falls on a 1969/1970 date and
	 * always yields true.
	 */
	public static boolean needSignIn(){
		Date now = new Date(System.currentTimeMillis());
		Date last = new Date(getLastSignTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		return !format.format(now).equals(format.format(last));
	}
	/**
	 * A last share on a different day first resets the stored count to 0; the result is true while
	 * the count is 0 or 1, e.g. a count of 2 set today yields false.
	 */
	public static boolean needPopShare() {
		Date now = new Date(System.currentTimeMillis());
		Date last = new Date(getLastShareTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		if(!format.format(now).equals(format.format(last))){
			setShareCoinCount(0);
		}
		return getShareCount() <= 1;
	}

	// 返回书城对象
	public static BookStoreTabResponse getBookStoreBean() {
		BookStoreTabResponse bean = null;
		try {
			InputStream stream = DownloadManager2.getInstance(DownloadType.get)
					.getStream(NetParameters.getBookStoreTabUrl(), -1);
			if (stream != null) {
				byte[] bytes;
				try {
					bytes = NdDataHelper.readBytes(stream);
				} finally {
					stream.close();
				}
				BDWXResponse response = new BDWXResponse(bytes);
				if (response != null && response.getCode() == 0) {
					bean = BookStoreTabResponse.fromJson2(response.getResult());
				}
			}
		} catch (IOException e) {
			LogUtil.e(e);
		}
		return bean;
	}
}
