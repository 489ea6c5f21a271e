/*
 * Typeface style applied to the titles of titled tabs.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public enum TabTextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
