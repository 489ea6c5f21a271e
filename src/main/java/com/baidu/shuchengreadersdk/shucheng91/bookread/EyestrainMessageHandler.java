/*
 * Handles messages on the manager's looper: what 0 opens the eye-strain screen, and other codes
 * fall through to Handler's empty default.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.os.Message;

final class EyestrainMessageHandler extends android.os.Handler {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                EyestrainManager.launchEyestrainActivity();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
