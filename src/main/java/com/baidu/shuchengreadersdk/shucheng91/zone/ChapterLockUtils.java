/*
 * Decides chapter locking from a count of earlier chapters together with the purchase-hint
 * setting.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class ChapterLockUtils {

	public static boolean isChapterLocked(int before){
		// Locked only when the count is below 1 and no purchase hint is to be shown.
		if(before<1&&!AppUtils.shouldShowPurchaseHint()){
			return true;
		}
		return false;
	}
	
	public static int getDefaultType(){
		return 5;
	}
	
}
