/*
 * Connectivity checks through ConnectivityManager, plus a blocking text fetch over Apache
 * HttpClient. fetchText sends a GET with a 3-second connect timeout and a 5-second read timeout,
 * reads the whole body line by line and returns it. Network and URI errors propagate to the
 * caller, and because the call blocks it belongs off the UI thread.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkUtil {
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and the first test turns
		// that into false.
		return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable());
		
	}
	
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		// Returns true only for an available Wi-Fi connection; mobile data or no network both give
		// false.
		return (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}
	
	public static String fetchText(String uri) throws Exception {
		return fetchText(uri, "utf-8");
	}
	
	public static String fetchText(String uri, String encoding) throws Exception {

		BufferedReader reader = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpParams param = client.getParams();
			param.setParameter("http.useragent", "android");
			HttpParams httpParams = client.getParams();
			// Exceeding the 3000 ms connect limit or the 5000 ms wait for data throws out of
			// fetchText.
			HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			HttpGet request = new HttpGet();
			request.setHeader("Content-Type", "text/plain; charset=utf-8");
			request.setURI(new URI(uri));

			HttpResponse response = client.execute(request);
			
			reader = new BufferedReader(new InputStreamReader(response
					.getEntity().getContent(), encoding));
			StringBuffer strBuff = new StringBuffer("");
			String separator = System.getProperty("line.separator");
			String line = null;
			// readLine strips line breaks, so each line gets the platform separator appended back;
			// for example, a body of "a\nb" becomes "a\nb\n" where the separator is \n.
			while ((line = reader.readLine()) != null) {
				strBuff.append(line + separator);
			}
			reader.close();
			String s = strBuff.toString();
			Log.i("page", s);
			System.out.println(s+"page");
			return s;
		} finally {
			// This closes the reader when reading fails partway; on success it repeats the earlier
			// close, which BufferedReader allows, and close failures are only logged.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					Log.d("BBB", ex.toString());
				}
			}
		}
	}
}
