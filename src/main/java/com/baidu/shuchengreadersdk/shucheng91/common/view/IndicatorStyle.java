/*
 * Indicator placement: FLOAT overlays the pager, LINEARITY stacks it beneath.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

/**
 * 指示器样式
 */
public enum IndicatorStyle {
	FLOAT, LINEARITY
}
