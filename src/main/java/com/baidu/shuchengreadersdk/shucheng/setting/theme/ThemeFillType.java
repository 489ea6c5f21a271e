/*
 * Tells whether a theme's background comes from color fields or a drawable resource.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.theme;

/**
 * 主题将背景区域填充方式
 */
public enum ThemeFillType {
	color, drawable
}
