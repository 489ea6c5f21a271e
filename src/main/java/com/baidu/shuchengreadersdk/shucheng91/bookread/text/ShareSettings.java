/*
 * Reads sharing switches from the private "setting" preferences of the application context. When
 * unset, the bookshop switch defaults to true and the Sina switch to false.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Application;

import com.baidu.shucheng91.ApplicationInit;

public final class ShareSettings {
	
	/**是否允许分享到书城*/
	public static boolean isShareBookshopEnabled(){
		return ApplicationInit.appContext.getSharedPreferences("setting", Application.MODE_PRIVATE).getBoolean("share_bookshop", true);
	}
	
	/**是否允许分享到新浪微博*/
	public static boolean isShareSinaEnabled(){
		return ApplicationInit.appContext.getSharedPreferences("setting", Application.MODE_PRIVATE).getBoolean("share_sina", false);
	}
}
