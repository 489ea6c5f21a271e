/*
 * Creates the Tip for a chosen TipType, bound to the builder's context; one builder can be reused
 * by calling setTipType again before each build.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

import android.content.Context;

/**
 * TipBuilder
 */
public class TipBuilder {

    private Context context;

    private TipType tipType;

    public TipBuilder(Context context) {
        this.context = context;
    }

    public TipBuilder setTipType(TipType tipType) {
        this.tipType = tipType;
        return this;
    }

    public Tip build() {
        // Returns null when the context or type is missing, and also for NONE; otherwise each call
        // makes a new tip, so SMS yields an SmsTip.
        if (context == null || tipType == null) return null;
        BaseTip tip = null;
        switch (tipType) {
            case NECESSARY:
                tip = new NecessaryTip(context);
                break;
            case SMS:
                tip = new SmsTip(context);
                break;
            case LOCATION:
                tip = new LocationTip(context);
                break;
            case POWER:
                tip = new PowerTip(context);
                break;
            case NONE:
            default:
                tip = null;
        }
        return tip;
    }
}
