// Stand-in for the Baichuan feedback SDK's com.alibaba.sdk.android.feedback.impl.FeedbackAPI
// (vendor library, not served). There is no feedback service here: opening the feedback screen
// says so in a toast.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class FeedbackAPI {
    private static String appKey;

    public static void initAnnoy(Application application, String key) {
        appKey = key;
    }

    public static void openFeedbackActivity(Context context) {
        Toast.makeText(context, "Feedback is not available (app key " + appKey + ")", Toast.LENGTH_SHORT).show();
    }
}
