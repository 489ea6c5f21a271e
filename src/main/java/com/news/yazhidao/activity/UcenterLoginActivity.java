package com.news.yazhidao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.news.sdk.activity.BaseActivity;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;
import com.news.yazhidao.view.UcenterLoginCallback;
import com.news.yazhidao.view.UcenterLoginViewInActivity;

/**
 * Login screen. It closes after a successful login reported by the login view, or when its back
 * button, the back key or a swipe leaves it; closed without one, it declines the book SDK's login
 * waiting, if any.
 */
public class UcenterLoginActivity extends BaseActivity implements UcenterLoginCallback {
    private UcenterLoginViewInActivity loginView;
    private ImageView backButton;
    private boolean signedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_login_layout);
        gestureEnabled = true;
        loginView = (UcenterLoginViewInActivity) findViewById(R.id.ucenter_unlogin);
        loginView.setUcenterLoginCallBack(this);
        backButton = (ImageView) findViewById(R.id.ucenter_login_activity_back);
        backButton.setOnClickListener(new UcenterBackClickListener(this));
    }

    @Override
    public void onLoginSuccess(Context context, UserInfoBean bean) {
        // The account is bound first and the partner login runs second, both with the same bean;
        // only then does the screen close.
        signedIn = true;
        UserManager.getInstance().bindShucheng(context, bean);
        UserManager.getInstance().loginPartner(UcenterLoginActivity.this, bean);
        finish();
    }

    /** The back key and the swipe close the screen through finish, so that it declines too. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        ISCLogin login = Shucheng.getInstance().getLogin();
        if (!signedIn && login != null) {
            login.onCallback(-1, null, null);
        }
    }
}
