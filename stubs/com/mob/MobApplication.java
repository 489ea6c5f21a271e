// Stand-in for MobSDK's com.mob.MobApplication (vendor library, not served): an Application that
// hands itself to MobSDK.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
