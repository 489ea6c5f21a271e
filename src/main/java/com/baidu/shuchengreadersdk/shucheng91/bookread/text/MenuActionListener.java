/*
 * Popup dismissal callback that makes the reader activity clear its search state whenever a popup
 * menu closes.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.menu.PopupDismissListener;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;

class MenuActionListener implements PopupDismissListener{                                
    MenuActionListener(TextViewerActivity activity) {                         
        this.activity = activity;                                                 
    }                                                                             
                                                                                  
    final TextViewerActivity activity;                                  
                                                                                  
	@Override                                                                     
	public void onDismiss(PopupMenuMarker marker) {                               
        // The marker saying which popup closed is ignored, so dismissing any popup this listener
        // is attached to clears the search state the same way.
        activity.clearSearchState();                                              
	}                                                                             
}
