/*
 * Turns a URL's query string and fragment into a Bundle of decoded string pairs. parseUrlParams
 * merges the fragment pairs over the query pairs, so a key present in both keeps the fragment's
 * value, and a malformed URL yields an empty Bundle.
 */
package com.melrodor.sdk.other;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class UrlParams {
	
	/**
	 * 根据URL解析出参数包
	 */
	public static Bundle parseUrlParams(String url){
		URL u = null;
		Bundle bundle = new Bundle();
		try {
			u = new URL(url);
			bundle = parseQuery(u.getQuery());
			bundle.putAll(parseQuery(u.getRef()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return bundle;
	}
	
	public static Bundle parseQuery(String query){
        Bundle bundle = new Bundle();
        if (query != null) {
            String[] p = query.split("&");
            for (String str : p) {
                // A limit of 2 keeps later "=" signs in the value, so "a=b=c" gives key "a" and
                // value "b=c", while a bare "flag" with no "=" is skipped.
                String[] val = str.split("=", 2);
                if (val.length >= 2) {
                    try {
                        bundle.putString(URLDecoder.decode(val[0], "UTF-8"),
                                URLDecoder.decode(val[1], "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
		return bundle;

    }

}
