/*
 * NORMAL picks PagerIndicator, ADVANCED picks CircleFlowIndicator in PagerLayout.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

/**
 * 指示器类型
 */
public enum IndicatorType {
	NORMAL, ADVANCED
}
