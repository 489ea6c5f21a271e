/*
 * Maps each Location ordinal to a 1-based case number for switching on the enum.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

// 枚举序号到 switch 分支的映射
class PagerIndicatorAlignMap {
    /**
     * The array is sized to the enum, and any constant not assigned below keeps the value 0.
     */
    static final int[] ALIGN_MAP = new int[Location.values().length];

    static {
        // NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            ALIGN_MAP[Location.left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ALIGN_MAP[Location.centre.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ALIGN_MAP[Location.right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
