/*
 * Tip whose enabled flag is kept under the "necessary" key of the shared "tips" preferences.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;

/**
 * Necessary Tip
 */
class NecessaryTip extends BaseTip {

    public NecessaryTip(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "necessary";
    }
}
