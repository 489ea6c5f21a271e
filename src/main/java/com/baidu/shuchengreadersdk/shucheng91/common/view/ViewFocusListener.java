/*
 * Callback that receives a view and whether that view now has focus.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.View;

public abstract interface ViewFocusListener {
   public abstract void onFocusChanged(View view, boolean hasFocus);
}
