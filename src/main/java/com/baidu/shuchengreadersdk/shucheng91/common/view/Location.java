/*
 * Horizontal alignment PagerIndicator uses for its marks or page counter.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public enum Location {
	left, centre, right
}
