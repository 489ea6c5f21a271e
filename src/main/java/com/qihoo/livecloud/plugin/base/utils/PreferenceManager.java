/*
 * Static helpers over the app's default SharedPreferences, looked up from AppConfig's application
 * context on every call, plus small timestamp files. Ints and longs are written as decimal strings
 * and read back by parsing. When a key holds a non-string value, reads fall back to typed getters.
 * File timestamps are written as decimal text to a private file with a .timestamp suffix. Those
 * files and bundled asset timestamps are read back by parsing the first line, giving 0 when
 * missing or unparsable.
 */
package com.qihoo.livecloud.plugin.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.AppConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 缓存工具
 */
public class PreferenceManager {

	private static final String TIMESTAMP_EXT = ".timestamp";
	public static final boolean DEBUG = true;

	public static final String KEY_NEW_COMER = "key_new_comer";
	public static final String SETTING_GIFT_CAPTURE_SWITCH = "setting_gift_capture_switch";

	private static JSONObject watchRecordScreenVideoConfig;
	
	/**
	 * getString throws when the stored value has another type, and the catch then retries as an
	 * int. A stored "42" yields 42, while "abc" fails to parse and yields defValue.
	 */
	public static int getInt(String key, int defValue){
		SharedPreferences preference = getSharedPreferences();
		int ret = defValue;
		String ints;
		try{
			ints = preference.getString(key, null);
			if(ints == null){
				return defValue;
			}
		}catch(Exception e){
			// the value may have been stored as an int
			try{
				ret = preference.getInt(key, defValue);
			}catch(Exception ee){
			}
			return ret;
		}
		try{
			ret = Integer.valueOf(ints);
		}catch(NumberFormatException e){
		}
		return ret;
	}
	
	public static long getLong(String key, long defValue){
		SharedPreferences preference = getSharedPreferences();
		long ret = defValue;
		String longs;
		try {
			longs = preference.getString(key, null);
			if( longs == null )
				return defValue;
		} catch (Exception e) {
			// the value may have been stored as a long
			return preference.getLong(key, defValue);
		}
		try {
			ret = Long.valueOf(longs);
		}catch (NumberFormatException e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Longs are kept as strings so that getLong reads them back through its parsing path.
	 */
	public static void setLong(String key, long value){
		SharedPreferences preference = getSharedPreferences();
		Editor edit = preference.edit();
		try{
			edit.putString(key, String.valueOf(value));
		}catch(Exception e){
			edit.putLong(key, value);
		}
		edit.apply();
	}
	
	public static void setInt(String key, int value){
		SharedPreferences preference = getSharedPreferences();
		Editor edit = preference.edit();
		try{
			edit.putString(key, String.valueOf(value));
		}catch(Exception e){
			edit.putInt(key, value);
		}
		edit.apply();
	}
	
	public static boolean getBoolean(String key, boolean defValue){
		SharedPreferences preference = getSharedPreferences();
		return preference.getBoolean(key, defValue);
	}
	
	public static void setBoolean(String key, boolean defValue){
		SharedPreferences preference = getSharedPreferences();
		Editor edit = preference.edit();
		edit.putBoolean(key, defValue);
		edit.apply();
	}
	
	public static String getString(String key){
		SharedPreferences preference = getSharedPreferences();
		// A missing key gives an empty string rather than null.
		return preference.getString(key,"");
	}
	
	public static void setString(String key, String value){
		SharedPreferences preference = getSharedPreferences();
		Editor edit = preference.edit();
		edit.putString(key, value);
		edit.apply();
	}
	
	public static void clearItem(String key) {
		SharedPreferences preference = getSharedPreferences();
		Editor edit = preference.edit();
		edit.remove(key);
		edit.apply();
	}
	
	/**
	 * Every helper here depends on AppConfig.getAppContext() returning a usable context.
	 */
	public static SharedPreferences getSharedPreferences(){
		Context context = AppConfig.getAppContext();
		return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static void setFileTimestamp(String filename, long timestamp) {
		FileOutputStream rfd = null;
		DataOutputStream os = null;
		
		try {
			// Opening in MODE_PRIVATE without append replaces earlier content, so only the latest
			// timestamp is kept.
			rfd = AppConfig.getAppContext().openFileOutput(filename + TIMESTAMP_EXT, Context.MODE_PRIVATE);
			os = new DataOutputStream(rfd);
			// writeBytes keeps just the low byte of each char, which is enough for the digits and
			// minus sign of a long.
			os.writeBytes(String.valueOf(timestamp));
		}catch (IOException ioe) {
    		ioe.printStackTrace();
		} finally {
    		try {
    			if (os != null){
    				os.close();
    			}
				if (rfd != null) {
					rfd.close();
				}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
		}
		
	}
	
	public static long getFileTimestamp(String filename) {
		long timestamp = 0;
		InputStream dfd = null;
		
    	try {
    		// A missing file throws here, and the exception is swallowed, so the result stays 0.
    		dfd = AppConfig.getAppContext().openFileInput(filename + TIMESTAMP_EXT);
    	} catch (Exception e1) {
    		
    	}
    	if (dfd != null) {
    		timestamp = getTimestampFromStream(dfd);
    	}
		
		return timestamp;
	}

	public static long getBundleTimestamp(Context context, String bundleName) {
		InputStream dfd = null;
		try {
			// Same lookup as getFileTimestamp, but the file is read from the app's bundled assets.
			dfd = context.getAssets().open(bundleName + TIMESTAMP_EXT);
		} catch (Exception e1) {

		}
		if (dfd != null) {
			return getTimestampFromStream(dfd);
		}

		return 0;
	}

	private static long getTimestampFromStream(InputStream stream) {
		DataInputStream is = null;
		long timestamp = 0;
		try {
			is = new DataInputStream(stream);
			// readLine returns text up to the first line break or the end; text "12345" gives
			// 12345, while an empty or non-numeric line makes parseLong throw and leaves 0.
			timestamp = Long.parseLong(is.readLine());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (stream != null) {
					stream.close();
				}
			} catch (Exception ee) {
				if (DEBUG)
					ee.printStackTrace();
			}
		}
		return timestamp;
	}

	/**
	 * Missing, empty or non-numeric values give true; otherwise only "1" gives true, so "0" or "2"
	 * give false.
	 */
	public static boolean getConfigState(String key) {
		boolean result = true;
		String value = getString(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				result = (Integer.parseInt(value)) == 1;
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static boolean getIsNewComer() {
		return getBoolean(KEY_NEW_COMER, false);
	}

	public static void setIsNewComer(boolean b) {
		setBoolean(KEY_NEW_COMER, b);
	}

	public static boolean getPrivilegeSwitch() {
		return false;
	}

	/**
	 * Keys are built as "TaskId_" plus the id, so task 7 uses "TaskId_7".
	 */
	public static String getTaskTicketByTaskId(int taskid) {
		return PreferenceManager.getString("TaskId_" + taskid);
	}

	public static void setTaskTicketByTaskId(int taskid, String ticket) {
		PreferenceManager.setString("TaskId_" + taskid, ticket);
	}

	/**
	 * The time must be strictly later than the stored one; with nothing stored, the default 0 lets
	 * any positive time through.
	 */
	public static boolean isCanExecTaskByTaskId(int taskid, long time) {
		long nextStartTime = PreferenceManager.getLong("TaskNextStartTime_" + taskid, 0);

		return time > nextStartTime;
	}

	public static void setNextStartTimeByTaskId(int taskid, long nextStartTime) {
		PreferenceManager.setLong("TaskNextStartTime_" + taskid, nextStartTime);
	}

	public static boolean getNewLevelIconSwitch() {
		return true;
	}

	/**
	 * Stored under "hw_exception"; GetHWException reads it back with false as the default.
	 */
	public static void SetHWException(boolean isException) {
		PreferenceManager.setBoolean("hw_exception", isException);
	}

	public static boolean GetHWException() {
		return PreferenceManager.getBoolean("hw_exception", false);
	}

    /**
     * A fixed value; no preference is read.
     */
    public static int getGoldBorderMinBadgeLevelNum(){
        return 8;
    }
}
