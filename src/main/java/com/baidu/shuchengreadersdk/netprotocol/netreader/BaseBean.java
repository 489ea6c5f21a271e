/*
 * Abstract base for response beans, holding three common fields and two static helpers that turn
 * numeric or textual flags into booleans.
 */
package com.baidu.shuchengreadersdk.netprotocol.netreader;

import android.util.Log;

import java.util.Locale;

public abstract class BaseBean {

    private static String TAG = BaseBean.class.getSimpleName();
    private String ActionID;
    private String ApplicationID;
    private int NextUpdateTimeSpan;

    public String getActionID() {
        return ActionID;
    }

    public void setActionID(String actionID) {
        ActionID = actionID;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

    public int getNextUpdateTimeSpan() {
        return NextUpdateTimeSpan;
    }

    public void setNextUpdateTimeSpan(int nextUpdateTimeSpan) {
        NextUpdateTimeSpan = nextUpdateTimeSpan;
    }

    /**
     * True only for "1" or "true" in any letter case, so "0" or "yes" give false. A null value
     * makes toLowerCase throw, which is logged and also yields false.
     */
    protected static boolean parseBoolean(String value){
        boolean result = false;
        try {
            if("1".equals(value) || "true".equals(value.toLowerCase(Locale.getDefault()))){
                result = true;
            }
        }catch (Exception e){
            Log.e(TAG, "$$  [parseBoolean]: " + value);
        }
        return result;
    }

    /**
     * Only 1 counts as true; 0, 2 and -1 all give false.
     */
    public static boolean parseBoolean(int is) {
        return is == 1;
    }
}
