/*
 * Tip keyed "power"; BaseTip stores its enabled flag under that key.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;

/**
 * Power Tip
 */
class PowerTip extends BaseTip {

    public PowerTip(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "power";
    }
}
