/*
 * Broadcast receiver that clears the foreground overlay from the owning reader activity's root
 * view whenever a broadcast reaches it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng.ui.overlay.ForegroundOverlay;

class DismissReceiver extends BroadcastReceiver {                                                              
    DismissReceiver(TextViewerActivity activity) {                            
        this.activity = activity;                                                 
    }                                                                             
    final TextViewerActivity activity;                                          
    @Override                                                                     
    public void onReceive(Context context, Intent intent) {                       
        // The intent's action and extras are never read, so every delivered broadcast has the same
        // effect; nothing happens while the activity has no root view.
        if (activity.rootView != null) {                                            
            ForegroundOverlay.clearOverlay(activity.rootView);                      
        }                                                                         
                                                                                  
    }                                                                             
}
