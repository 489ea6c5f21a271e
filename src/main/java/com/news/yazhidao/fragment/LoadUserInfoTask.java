/*
 * Reads the current user from UserManager and, only when one exists with a non-empty id, sends it
 * to SettingFragment's handler as MSG_USER_INFO so the user view can be refreshed.
 */
package com.news.yazhidao.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.news.sdk.bean.UserInfoBean;
import com.news.yazhidao.manager.UserManager;

class LoadUserInfoTask implements Runnable {
    final SettingFragment fragment;

    LoadUserInfoTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UserInfoBean userInfoBean = UserManager.getInstance().getCurrentUser();
        // With no user or an empty id, nothing is sent and the view keeps its previous state.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserId())) {
            Message msg = new Message();
            msg.what = SettingFragment.MSG_USER_INFO;
            msg.obj = userInfoBean;
            fragment.handler.sendMessage(msg);
        }
    }
}
