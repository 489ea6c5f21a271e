/*
 * Handler owned by a JumpTopController and bound to the looper of the thread that created it.
 * Message code 1020 clears FLAG_FORCE_NOT_FULLSCREEN on the controller activity's window; every
 * other code is ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

class JumpTopHandler extends Handler {
    
    final JumpTopController controller;
    
    JumpTopHandler(JumpTopController controller) {
        this.controller = controller;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1020:
                controller.activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

}
