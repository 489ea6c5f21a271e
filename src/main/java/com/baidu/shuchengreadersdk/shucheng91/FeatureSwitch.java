/*
 * Reports the feature as enabled, since isEnabled returns true unconditionally.
 */
package com.baidu.shuchengreadersdk.shucheng91;

public class FeatureSwitch {


    public static boolean isEnabled() {
        return true;
    }
}
