package com.baidu.shuchengreadersdk.shucheng91.zone;

import com.nd.android.pandareaderlib.util.Logger2;

import java.util.Locale;

/**
 * 解析资源类型的类
 * 
 *
 */
public class ResTypeParser {
	/**
	 * 从链接中解析restype参数，如资源类型没有会返回-1
	 * 
	 * @param url
	 *            链接地址
	 * @return -1表示链接为空或链接中没有资源类型
	 */
	public static int parseResType(final String url) {
		if (null != url && !url.equals("")) {
			return parseResTypeValue(url);
		}
		return -1;
	}

	private static int parseResTypeValue(final String url) {
		int resType = -1;

		Logger2.logMessage("split" + url);

		String resTypePara = "restype=";
		// Segments are split on '?' and '&', and the key is matched case-insensitively at the start
		// of a segment.
		String[] urlstep = url.split("[?&]");
		for (String step : urlstep) {
			String t = step.toLowerCase(Locale.getDefault());
			if (t.startsWith(resTypePara)) {
				String args = step.substring(resTypePara.length());
				try {
					resType = Integer.valueOf(args);
				} catch (Exception e) {
					if(url.toLowerCase(Locale.getDefault()).indexOf("restype=5")!=-1){
						resType=5;
					}else if(url.toLowerCase(Locale.getDefault()).indexOf("restype=8")!=-1){
						resType=8;
					}else {
						resType=5;
						Logger2.logTrace();
					}
				}
				// The first matching segment wins and later restype keys are ignored.
				break;
			}
		}

		return resType;
	}
}
