/*
 * Hosts the Shucheng reader in a tab and links the app's current user to the reader's account.
 * Once the view exists, setup is posted as ReadInitRunnable, which installs the reader layout and
 * then calls checkLogin; checkLogin runs again each time the fragment is shown. Only users with an
 * id whose formal flag is not FORMAL_NO are bound, and the reader's reply goes to
 * ReadLoginCallback.
 */
package com.news.yazhidao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.util.StatisticsUtil;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;

public class ReadFragment extends BaseFragment {
    public static final String TAG = "ReadFragment";
    /**
     * Makes the popup-shown event report at most once per fragment instance, however often
     * checkLogin runs.
     */
    private boolean loginPopupShown = false;
    /**
     * Created with the fragment and registered with the reader by ReadInitRunnable.
     */
    ISCLogin loginCallback = new ReadFragmentLoginCallback(this);

    public static ReadFragment newInstance() {
        return new ReadFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.read_fragment_layout, null);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initReader(view);
    }

    private void initReader(final View view) {
        Handler handler = new Handler();
        // A zero delay still runs the setup after the current message, once onViewCreated has
        // returned.
        handler.postDelayed(new ReadInitRunnable(this, view), 0);
    }

    final void checkLogin() {
        UserInfoBean userInfo = UserManager.getInstance().getCurrentUser();
        // A user without an id, or flagged FORMAL_NO, is not bound.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && userInfo.getFormalFlag() != UserInfoBean.FORMAL_NO) {
            if (!loginPopupShown) {
                loginPopupShown = true;
                StatisticsUtil.reportEventWithLabel("login_popup_show","1");
            }
            String userId = userInfo.getUserId();
            String baiduSecretKey = userInfo.getBaiduSecretKey();
            String userName = userInfo.getNickName();
            // The stored key is sent as it is; ReadLoginCallback keeps it to tell a first binding
            // from a repeat.
            Shucheng.getInstance().bindUser(baiduSecretKey, userId, userName, new ReadLoginCallback(this, userInfo, baiduSecretKey));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLogin();
        }
    }
}
