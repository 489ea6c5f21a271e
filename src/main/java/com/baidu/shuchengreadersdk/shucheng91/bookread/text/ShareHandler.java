/*
 * Handler that shares the activity's shareText as plain text through an ACTION_SEND intent when it
 * receives message 2, targeting the first of two specific packages it finds installed.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class ShareHandler extends Handler {                                                                                                        
    /**
     * Created with Handler's no-argument constructor, so messages are handled on the looper of the
     * thread that constructs it.
     */
    ShareHandler(TextViewerActivity activity) {                               
        this.activity = activity;                                                 
    }                                                                             
                                                                                  
    final TextViewerActivity activity;                                          
                                                                                  
    @Override                                                                     
    public void handleMessage(Message msg) {                                      
        // Only what == 2 acts; any other message does nothing beyond the superclass call.
        switch (msg.what) {                                                       
            case 2:                                                               
                Intent intent = new Intent(Intent.ACTION_SEND);                       
                // The first package is preferred. If neither is installed, no package is set and
                // Android resolves the intent against any app that accepts text/plain sends.
                if (AppUtils.isPackageInstalled(activity, "com.sina.weibo")) {                            
                    intent.setPackage("com.sina.weibo");                              
                } else if (AppUtils.isPackageInstalled(activity, "com.sina.mfweibo")) {                   
                    intent.setPackage("com.sina.mfweibo");                            
                }                                                                     
                intent.setType("text/plain");                                         
                // The subject is the app name string resource, and the body is shareText as it
                // stands when the message is handled.
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.sc_app_name));                  
                intent.putExtra(Intent.EXTRA_TEXT, activity.shareText);                                           
                // startActivity throws ActivityNotFoundException if nothing can handle the intent,
                // and it is not caught here.
                activity.startActivity(intent);                                                                   
                break;                                                            
            default:                                                              
                break;                                                            
        }                                                                         
        // The superclass call runs after the switch for every message, including 2.
        super.handleMessage(msg);                                                 
    }                                                                             
}
