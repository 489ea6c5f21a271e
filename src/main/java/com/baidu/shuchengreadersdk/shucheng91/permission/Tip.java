/*
 * A named on/off setting: getKey names it, and setEnabled records its state.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

/**
 * Tip
 */
public interface Tip {

    String getKey();

    void setEnabled(boolean enabled);
}
