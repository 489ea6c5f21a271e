/*
 * Tip keyed "sms"; BaseTip stores its flag under that preference key.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;

/**
 * Sms Tip
 */
class SmsTip extends BaseTip {

    public SmsTip(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "sms";
    }
}
