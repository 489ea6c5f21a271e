/*
 * Plain mutable rectangle of four int edges, stored as given without any ordering check.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

class Rect2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
