/*
 * Focus listener that calls setKeyWorkRequest(true) on the reader activity's reader view when the
 * watched view gains focus.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class FocusListener implements View.OnFocusChangeListener {                    
    FocusListener(TextViewerActivity activity) {                              
        this.activity = activity;                                                 
    }                                                                             
    final TextViewerActivity activity;                                          
    @Override                                                                     
    public void onFocusChange(View v, boolean hasFocus) {                         
        // Losing focus does nothing, and gaining focus while the reader view is null is ignored;
        // this listener only ever passes true.
        if (hasFocus && activity.readerView != null) {                           
            activity.readerView.setKeyWorkRequest(true);                         
        }                                                                         
    }                                                                             
}
