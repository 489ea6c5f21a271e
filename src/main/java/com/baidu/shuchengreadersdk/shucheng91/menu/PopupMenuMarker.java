/*
 * Empty type that AbsPopupMenu implements, used as the parameter type of onDismiss.
 */
package com.baidu.shuchengreadersdk.shucheng91.menu;

public interface PopupMenuMarker {
}
