package com.news.sdk.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.news.NewsApp;
import com.news.sdk.util.ChannelUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Facts about this device and this app's install, read through the application.
 */
public class DeviceInfo {

	private static Context app() {
		return NewsApp.getApplication();
	}

	private static PackageInfo packageInfo() {
		try {
			return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	/** The app's version name. */
	public static String getAppVersion() {
		PackageInfo info = packageInfo();
		return info != null && info.versionName != null ? info.versionName : "";
	}

	public static int getAppVersionCode() {
		PackageInfo info = packageInfo();
		return info != null ? info.versionCode : 0;
	}

	public static String getChannel() {
		return ChannelUtils.getChannel(app());
	}

	/** The Android id, the same for this device and user across app installs. */
	public static String getDeviceId() {
		String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "";
	}

	/** A device id for this install: the IMEI when readable, else the Android id. */
	public static String getUniqueId() {
		String imei = getRawImei(app());
		return imei != null && imei.length() > 0 ? imei : getDeviceId();
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** The first IPv4 address that is not loopback; empty when there is none. */
	public static String getIpAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		return "";
	}

	/** The IMEI; null without the phone permission or a phone. */
	@SuppressWarnings("deprecation")
	public static String getRawImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm != null ? tm.getDeviceId() : null;
		} catch (Exception e) {
			return null;
		}
	}

	public static DisplayMetrics getDisplayMetrics() {
		return app().getResources().getDisplayMetrics();
	}

	public static boolean hasExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
