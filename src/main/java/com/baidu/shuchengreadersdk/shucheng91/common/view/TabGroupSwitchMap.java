package com.baidu.shuchengreadersdk.shucheng91.common.view;

// 枚举序号到 switch 分支的映射
class TabGroupSwitchMap {
    /**
     * A zero entry means no branch; missing constants are caught and leave zero.
     */
    static final int[] SWITCH_MAP = new int[TabGroup.Position.values().length];
    static final int[] STYLE_SWITCH_MAP;

    static {
        try {
            SWITCH_MAP[TabGroup.Position.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[TabGroup.Position.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[TabGroup.Position.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Created here, after SWITCH_MAP is filled.
        STYLE_SWITCH_MAP = new int[TabGroup.TextStyle.values().length];
        try {
            STYLE_SWITCH_MAP[TabGroup.TextStyle.BOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STYLE_SWITCH_MAP[TabGroup.TextStyle.ITALIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STYLE_SWITCH_MAP[TabGroup.TextStyle.BOLD_ITALIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
