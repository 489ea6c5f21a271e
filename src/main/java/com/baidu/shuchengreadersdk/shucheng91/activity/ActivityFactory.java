/*
 * Creates a delegate by reflection, sets its activity and runs its onCreate. It returns null for a
 * null class or activity, off the main thread, or if construction throws.
 */
package com.baidu.shuchengreadersdk.shucheng91.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * 创建ActivityDelegate对象
 */
public class ActivityFactory {

    public static ActivityDelegate create(Class<? extends ActivityDelegate> aClass, final Activity activity, final Bundle savedInstanceState){
        ActivityDelegate res=null;
        try{
            if (aClass != null & AppUtils.isMainThread() && activity!=null) {
                ActivityDelegate d = aClass.newInstance();
                // The result is set before onCreate runs, so a delegate whose onCreate throws is
                // still returned after the error is logged.
                res=d;
                if(d!=null){
                    d.activity=activity;
                    d.onCreate(savedInstanceState);
                }
            }
        }catch (Exception e){
            Logger2.e(e);
        }
        return res;
    }
}
