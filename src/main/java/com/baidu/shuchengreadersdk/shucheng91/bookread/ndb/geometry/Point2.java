/*
 * A mutable 2D float point with Euclidean distance and a field-by-field clone.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.geometry;

public class Point2 implements Cloneable {
    public float x = 0.0F;
    public float y = 0.0F;

    public Point2() {
    }

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float distanceTo(Point2 other) {
        // For example, the distance from (0,0) to (3,4) is sqrt(9 + 16) = 5.
        return (float)Math.sqrt(Math.pow(this.x - other.x, 2.0D) + Math.pow(this.y - other.y, 2.0D));
    }

    @Override
    public Object clone() {
        // Because the class implements Cloneable, super.clone does not throw here and a copy is
        // returned.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return copy;
    }
}
