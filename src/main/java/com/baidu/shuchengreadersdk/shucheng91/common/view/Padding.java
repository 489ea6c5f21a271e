/*
 * A plain mutable holder for four edge insets, one public int per side.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public class Padding {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
