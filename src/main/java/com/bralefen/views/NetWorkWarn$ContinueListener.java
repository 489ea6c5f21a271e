package com.bralefen.views;

import com.bralefen.sdk.hjbase.base.KeepProguard;

/**
 * Callbacks for the traffic warning: proceed, or the user declined.
 */
public interface NetWorkWarn$ContinueListener extends KeepProguard {
        public void onContinue();

        public void onCancel();

}
