/*
 * Side of a titled tab on which its icon is drawn.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public enum TabPosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
