/*
 * A RectF subtype marked Serializable; its one constructor passes the four edges to RectF.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.RectF;

import java.io.Serializable;

public class RectFex extends RectF implements Serializable {
    public RectFex(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
