/*
 * Runs SettingFragment's background results on the handler's thread. MSG_CACHE_CLEARED shows a
 * short success toast. MSG_USER_INFO stores the UserInfoBean on the fragment and refreshes the
 * user view. Other message codes are ignored.
 */
package com.news.yazhidao.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;

class SettingMessageHandler extends Handler {
    final SettingFragment fragment;

    SettingMessageHandler(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SettingFragment.MSG_CACHE_CLEARED:
                Toast.makeText(fragment.getActivity(), R.string.setting_clean_cache_success, Toast.LENGTH_SHORT).show();
                return;
            case SettingFragment.MSG_USER_INFO:
                // Assigned before updateUserView so that the refresh reads the newly loaded user.
                fragment.userInfo = (UserInfoBean) msg.obj;
                fragment.updateUserView();
                return;
            default:
                return;
        }
    }
}
