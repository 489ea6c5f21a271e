/*
 * Base view for the login panel. A subclass supplies the layout id, and each constructor
 * initializes MobSDK, inflates that layout and wires its WeChat and Weibo buttons to one click
 * listener. The click, platform and response listeners all reach back into this view for its
 * shared state: the chosen platform, the loggingIn flag and the login callback. The login callback
 * receives the user once the server login returns.
 */
package com.news.yazhidao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;

import com.android.volley.Response;
import com.mob.MobSDK;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UcenterLoginBaseView extends LinearLayout {
    public static final String TAG = "UcenterLoginBaseView";
    /**
     * Set by the click listener to the platform for the latest accepted press.
     */
    Platform platform;
    UcenterLoginCallback loginCallback;
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * True from an accepted button press until the platform reports an error, completion or
     * cancel; presses are ignored meanwhile.
     */
    AtomicBoolean loggingIn = new AtomicBoolean(false);
    /**
     * Field initializers run before init in each constructor, so this listener and the response
     * listener already exist when the buttons are wired.
     */
    private OnClickListener clickListener = new UcenterLoginClickListener(this);
    Response.Listener<UserInfoBean> loginResponseListener = new UserInfoResponseListener(this);
    private View wechatButton;
    private View weiboButton;

    /**
     * Called from the base constructors before subclass fields are initialized, so implementations
     * must not depend on their own fields.
     */
    public abstract int getLayoutId();

    public UcenterLoginBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public UcenterLoginBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UcenterLoginBaseView(Context context) {
        super(context);
        init(context);
    }

    final void unlockLogin() {
        this.loggingIn.set(false);
    }

    final void lockLogin() {
        this.loggingIn.set(true);
    }

    private void init(Context context) {
        MobSDK.init(context);
        // Inflated with a null parent, then added with match-parent width and wrap-content height.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        addView(view, this.layoutParams);
        this.wechatButton = view.findViewById(R.id.ucenter_login_wechat);
        this.weiboButton = view.findViewById(R.id.ucenter_login_sinaweibo);
        this.wechatButton.setOnClickListener(this.clickListener);
        this.weiboButton.setOnClickListener(this.clickListener);
    }

    /**
     * May be set at any time; until it is, a successful login only saves the user.
     */
    public void setUcenterLoginCallBack(UcenterLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
}
