/*
 * Holds process-wide mutable SDK settings as static fields; the request code reads appId and
 * appSecret for every signed URL, and reads debugMode to add a QA flag.
 */
package com.baidu.shuchengreadersdk.shucheng.common;

public class SdkConfig {

	public static String packageName = "com.baidu.shuchengreadersdk";

	public static String launcherActivity = "com.baidu.shuchengsdk.api.LauncherActivity";

	public static String readUrlAction = "readurl";

	public static String appId = "YOUR_APP_ID";

	public static String appSecret = "YOUR_APP_SECRET";

	public static void setAppCredentials(String appId, String appSecret) {
		SdkConfig.appId = appId;
		SdkConfig.appSecret = appSecret;
	}

	public static boolean debugMode = false;
}
