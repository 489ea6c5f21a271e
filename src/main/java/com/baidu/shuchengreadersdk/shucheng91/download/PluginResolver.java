package com.baidu.shuchengreadersdk.shucheng91.download;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;

/** Turns a finished software download's label (its page url) into the url the store opens. */
final class PluginResolver {

    final Activity activity;
    private boolean ready;

    PluginResolver(Activity activity) {
        this.activity = activity;
    }

    void initialize() {
        ready = activity != null;
    }

    /** The label as an operation link, or "" when there is none. */
    String resolve(String label) {
        if (!ready || TextUtils.isEmpty(label)) {
            return "";
        }
        return NetParameters.getOperateLinkUrl(label);
    }
}
