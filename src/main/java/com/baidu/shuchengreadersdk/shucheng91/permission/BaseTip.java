/*
 * Common base for tips: subclasses supply only the key, and setEnabled stores the flag under that
 * key in the private "tips" preferences.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Base Tip
 */
abstract class BaseTip implements Tip {

    private Context context;

    public BaseTip(Context context) {
        this.context = context;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // With no context or an empty key, the call does nothing.
        if (context != null && !TextUtils.isEmpty(getKey())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("tips", Context.MODE_PRIVATE).edit();
            editor.putBoolean(getKey(), enabled);
            editor.commit();
        }
    }

}
