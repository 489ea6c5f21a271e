/*
 * Maps TabPosition and TabTextStyle ordinals to 1-based case numbers for switching on each enum.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

// 枚举序号到 switch 分支的映射
class TabGroupSwitchMap {
    /**
     * Sized to the enum, so a constant without an assignment keeps case 0.
     */
    static final int[] SWITCH_MAP = new int[TabPosition.values().length];
    static final int[] STYLE_SWITCH_MAP;

    static {
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of breaking class initialisation.
        try {
            SWITCH_MAP[TabPosition.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[TabPosition.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[TabPosition.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The style map is filled in the same way, with BOLD as 1, ITALIC as 2 and BOLD_ITALIC as
        // 3.
        STYLE_SWITCH_MAP = new int[TabTextStyle.values().length];
        try {
            STYLE_SWITCH_MAP[TabTextStyle.BOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STYLE_SWITCH_MAP[TabTextStyle.ITALIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STYLE_SWITCH_MAP[TabTextStyle.BOLD_ITALIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
