/*
 * Callback that receives the position of a newly selected page.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public interface PagerChangedListener {
	void onPageSelected(int position);
}
