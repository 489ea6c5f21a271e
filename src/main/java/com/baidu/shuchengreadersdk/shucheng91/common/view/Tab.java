/*
 * Data for one tab: its title, its icon, and optional layout settings.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public class Tab {
    public CharSequence title;
    public int iconResId;
    public TabLayoutParams layoutParams;

}
