/*
 * Each load builds a new RequestRunner with an ActivationReporter wrapping the caller's callback,
 * so every load has its own runner and reporter.
 */
package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.other.RequestRunner;
import com.melrodor.sdk.other.SdkCallback;

/**
 * Asks the server for the activation callback after an activation was reported.
 */
public class SdkCallbackLoader {

    private static SdkCallbackLoader instance;

    public static synchronized SdkCallbackLoader getInstance() {
        if (instance == null) {
            instance = new SdkCallbackLoader();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void load(ResultCallback callback) {
        RequestRunner runner = new RequestRunner();
        runner.setCallback(new ActivationReporter((ResultCallback<SdkCallback>) callback));
        runner.execute();
    }
}
