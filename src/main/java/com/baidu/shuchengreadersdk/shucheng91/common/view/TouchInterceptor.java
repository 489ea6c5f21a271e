/*
 * Callback that receives a MotionEvent and returns whether to intercept it.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.MotionEvent;

public abstract interface TouchInterceptor {
   public abstract boolean onInterceptTouch(MotionEvent ev);
}
