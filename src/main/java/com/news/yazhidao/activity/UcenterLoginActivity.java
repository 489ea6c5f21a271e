package com.news.yazhidao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.news.sdk.activity.BaseActivity;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;
import com.news.yazhidao.view.UcenterLoginCallback;
import com.news.yazhidao.view.UcenterLoginViewInActivity;

/**
 * Login screen. It closes after a successful login reported by the login view, or when its back
 * button is pressed.
 */
public class UcenterLoginActivity extends BaseActivity implements UcenterLoginCallback {
    private UcenterLoginViewInActivity loginView;
    private ImageView backButton;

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
        UserManager.getInstance().bindShucheng(context, bean);
        UserManager.getInstance().loginPartner(UcenterLoginActivity.this, bean);
        finish();
    }
}
