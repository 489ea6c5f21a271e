/*
 * Closes the eye-strain screen on any tap of the view it is attached to, which plays the fade-out.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.view.View;

class EyestrainCloseListener implements View.OnClickListener {
    final EyestrainActivity activity;
    
    EyestrainCloseListener(EyestrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
