/*
 * Handles the broadcast sent after an SMS goes out. On RESULT_OK it hands a null Bundle to
 * BundleCallbackRegistry under the SMS-send action key; on any other result code it shows a short
 * send-failed toast.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;

/**
 * Sms状态接受器
 * 用于接受Sms发送状态
 */
public class PaySmsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                BundleCallbackRegistry.getInstance().takeResult(
                        "com.baidu.shucheng91.actionSmsSend", (Bundle) null);
                break;
            default:
                ToastUtil.showShortRes(R.string.sc_sms_sendfail);
        }
    }
}
