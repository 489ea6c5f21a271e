/*
 * Gives the listen panel a click listener that does nothing, so taps on the panel are consumed by
 * it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.view.View;

class PanelClickListener implements View.OnClickListener {

    final EyestrainActivity activity;
    
    PanelClickListener(EyestrainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    }
    
}
