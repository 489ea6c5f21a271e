/*
 * Local broadcast receiver that UserActivity registers for action_login; on each such broadcast it
 * copies the current user's coin, gift coin, consumption and collection counts into the activity,
 * reloads the avatar, redraws the name area and, unless told otherwise, asks for fresh user info.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

class LoginStatusReceiver extends BroadcastReceiver {
    final UserActivity activity;

    LoginStatusReceiver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_login".equals(intent.getAction())) {
            UserInfo info = UserSession.getCurrentUser();
            // The stat views are the activity's package-private fields, checked for null so the
            // copy is skipped if they are not bound yet.
            if (info != null && activity.coinsValueView!=null
                   && activity.couponValueView!=null && activity.consumptionValueView!=null
                   && activity.collectionValueView!=null) {

                activity.coinsValueView.setText(String.valueOf(info.getTotalCoin()));
                activity.couponValueView.setText(String.valueOf(info.getGiftCoin()));
                activity.consumptionValueView.setText(String.valueOf(info.getConsumeCount()+"部"));
                activity.collectionValueView.setText(String.valueOf(info.getCollectCount()+"部"));
                if (!TextUtils.isEmpty(info.getHeadImg())) {
                    activity.loadAvatar(info.getHeadImg(), NdDataConst.USexy.SECRET);
                }
            }
            // Runs even when no user is current, so a logout-style broadcast still switches the
            // screen to the login button.
            activity.refreshUserInfo2();
            // A missing extra and a false value both lead to fetchUserInfo(1); only
            // refresh_user_info set to true skips the request.
            if (!intent.hasExtra("refresh_user_info") 
                  || !intent.getBooleanExtra("refresh_user_info", false)) {
                activity.fetchUserInfo(1);
            }
        }
    }
}
