/*
 * Look of a tab bar: plain, caption text sizing, or rounded caption ends.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public enum TabStyle {
    NORMAL,
    CAPTION,
    CAPTION_SPECIAL
}
