/*
 * Holds four mutable corner points, each preallocated so callers can set coordinates without null
 * checks.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.PointF;

public class CornerPoints {
        public PointF topLeft = new PointF();
        public PointF topRight = new PointF();
        public PointF bottomLeft = new PointF();
        public PointF bottomRight = new PointF();
    }
