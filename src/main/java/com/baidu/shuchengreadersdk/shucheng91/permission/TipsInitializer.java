/*
 * Turns on the four default tips (necessary, SMS, location and power) by building each with one
 * reused TipBuilder and enabling it.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;

/**
 * Tips 初始化设置
 */
public class TipsInitializer {

    public static void enableDefaultTips(Context context) {
        if (context == null) return;
        TipBuilder tipBuilder = new TipBuilder(context);
        // None of these builds returns null, because the context was checked above and each of
        // these types has a matching tip class.
        Tip necessaryTip = tipBuilder.setTipType(TipType.NECESSARY).build();
        necessaryTip.setEnabled(true);
        Tip smsTip = tipBuilder.setTipType(TipType.SMS).build();
        smsTip.setEnabled(true);
        Tip locationTip = tipBuilder.setTipType(TipType.LOCATION).build();
        locationTip.setEnabled(true);
        Tip powerTip = tipBuilder.setTipType(TipType.POWER).build();
        powerTip.setEnabled(true);
    }
}
