/*
 * Account screen showing the signed-in user's name, ID, avatar and four stats from UserSession,
 * with entries that open history pages in CommWebViewActivity. onCreate binds views, registers
 * LoginStatusReceiver for the local action_login broadcast and fills the name area; onResume
 * refills the stats and avatar; onDestroy unregisters the receiver. When a tapped entry needs a
 * session, LoginGate is asked to log in, and a later action_login broadcast refreshes the screen
 * through the receiver. Avatars load through this activity's own ImageCache and AvatarCallback
 * rather than through AccountManager.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import app.report.Reporter;

public class UserActivity extends SlidingBackActivity implements View.OnClickListener {
    /**
     * Kept apart from AccountManager's cache and used by loadAvatar.
     */
    private final ImageCache imageLoader = new ImageCache();
    private TextView userNameView;
    private TextView userIdView;
    private Button loginButton;
    private CircleImageView avatarView;

    /**
     * Built with the activity, registered in initFragmentManager and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new LoginStatusReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_user_activity);
        initFragmentManager();
    }

    /**
     * Package-private so LoginStatusReceiver can write the stat values; null until
     * initFragmentManager binds them.
     */
    TextView coinsValueView,couponValueView,consumptionValueView,collectionValueView;
    /**
     * Binds every view and click target of sc_user_activity, applies the base title and colour
     * from Shucheng, registers the login receiver, then draws the name area.
     */
    private void initFragmentManager() {

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(Shucheng.getInstance().getBaseTitle());

        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        findViewById(R.id.sc_user_activity_coins_click).setOnClickListener(this);
        findViewById(R.id.sc_user_activity_coupon_click).setOnClickListener(this);
        findViewById(R.id.sc_user_activity_consumption_click).setOnClickListener(this);
        findViewById(R.id.sc_user_activity_collection_click).setOnClickListener(this);

        loginButton = (Button) findViewById(R.id.sc_user_activity_login);
        loginButton.setOnClickListener(this);

        avatarView = (CircleImageView) findViewById(R.id.sc_user_activity_avatar);
        avatarView.setOnClickListener(this);

        userNameView = (TextView) findViewById(R.id.sc_user_activity_user_name);
        userIdView = (TextView) findViewById(R.id.sc_user_activity_user_id);
        coinsValueView = (TextView) findViewById(R.id.sc_user_activity_coins_value);
        couponValueView = (TextView) findViewById(R.id.sc_user_activity_coupon_value);
        consumptionValueView = (TextView) findViewById(R.id.sc_user_activity_consumption_value);
        collectionValueView = (TextView) findViewById(R.id.sc_user_activity_collection_value);

        findViewById(R.id.sc_comm_title_top_bar).setBackgroundColor(Shucheng.getInstance().getBaseColor());

        findViewById(R.id.sc_user_activity_bg).setBackgroundColor(Shucheng.getInstance().getBaseColor());
        // Registered before the first refresh so any login broadcast sent from here on reaches
        // this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("action_login"));

        refreshUserInfo2();
        // 登录用户重新抓取数据，未登录用户不获取
        UserInfo info = UserSession.getCurrentUser();
        // Only a valid signed-in user triggers fetchUserInfo(1); a guest just sees the login
        // button.
        if (info != null && info.isValid()) {
            fetchUserInfo(1);
        }


    }

    /**
     * For a valid user it shows the nickname and ID plus the uid, e.g. uid 12345 gives ID:12345,
     * and hides the login button; otherwise it hides both labels and shows the button. In the
     * valid branch nothing changes while the two labels are still null.
     */
    final void refreshUserInfo2() {
        UserInfo info = UserSession.getCurrentUser();
        if (info != null && info.isValid()) {
            if (userNameView != null && userIdView != null) {
                userNameView.setVisibility(View.VISIBLE);
                userNameView.setText(info.getNickName());
                String desc = "ID:" + info.getUid();
                userIdView.setText(desc);
                if (userIdView.getVisibility() != View.VISIBLE) {
                    userIdView.setVisibility(View.VISIBLE);
                }
                loginButton.setVisibility(View.GONE);
            }
        } else {
            userNameView.setVisibility(View.GONE);
            userIdView.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up stat values that changed while the activity was
        // paused.
        refreshUserStats();
    }

    //点券 兑换券 消费 记录
    private void refreshUserStats() {
        // Does nothing when no user is current; coins show as plain numbers and the two record
        // counts get the 部 suffix, e.g. 3 becomes 3部.
        UserInfo info = UserSession.getCurrentUser();
        if (info != null) {
            coinsValueView.setText(String.valueOf(info.getTotalCoin()));
            couponValueView.setText(String.valueOf(info.getGiftCoin()));
            consumptionValueView.setText(String.valueOf(info.getConsumeCount()+"部"));
            collectionValueView.setText(String.valueOf(info.getCollectCount()+"部"));
            if (!TextUtils.isEmpty(info.getHeadImg())) {
                loadAvatar(info.getHeadImg(), NdDataConst.USexy.SECRET);
            }
        }
    }

    void loadAvatar(String src, NdDataConst.USexy sexy) {
        // AvatarCallback passes only drawables that pass BitmapUtils' validity check on to
        // setAvatar.
        imageLoader.loadDrawable(null, src, 0, new AvatarCallback(this),  true);
    }

    /**
     * Looks the avatar view up again if called before it was bound; a null drawable shows the
     * private default image.
     */
    void setAvatar(Drawable drawable) {
        if (avatarView == null) {
            avatarView = (CircleImageView) findViewById(R.id.sc_user_activity_avatar);
        }
        if (drawable != null) {
            avatarView.setImageDrawable(drawable);
        } else {
            avatarView.setImageResource(R.drawable.sc_default_privary);
        }
    }


    @Override
    public void onClick(View v) {
        // Each stat entry opens its history page for a logged-in user and otherwise asks LoginGate
        // for a login, passing a callback bound to this activity.
        int id = v.getId();
        if (id == R.id.btn_search) {
          CommWebViewActivity.openSearchHome(this);
        } else if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.sc_user_activity_coins_click) {//点币
            if (UserSession.isLoggedIn()) {
                CommWebViewActivity.openUrl(this, NetParameters.getMoneyHistoryUrl());
            } else {
                LoginGate.getInstance().requireLogin(null, new CoinsLoginCallback(this));
            }
        } else if (id == R.id.sc_user_activity_coupon_click) {//兑换券
            if (UserSession.isLoggedIn()) {
                CommWebViewActivity.openUrl(this, NetParameters.getTicketHistoryUrl());
            } else {
                LoginGate.getInstance().requireLogin(null, new CouponLoginCallback(this));
            }
        } else if (id == R.id.sc_user_activity_consumption_click){//消费记录
            if (UserSession.isLoggedIn()) {
                CommWebViewActivity.openUrl(this, NetParameters.getWebConsumeHistoryUrl());
            } else {
                LoginGate.getInstance().requireLogin(null, new LoginSuccessLogger(this));
            }
        } else if (id == R.id.sc_user_activity_collection_click){//收藏记录
            if (UserSession.isLoggedIn()) {
                CommWebViewActivity.openUrl(this, NetParameters.getWebCollectionListUrl());
            } else {
                LoginGate.getInstance().requireLogin(null, new LoginSuccessLogHandler(this));
            }
        }
        else if (id == R.id.sc_user_activity_login || id == R.id.sc_user_activity_avatar) {
            if (!UserSession.isLoggedIn()) { // 尽量不去重复登录
                LoginGate.getInstance().requireLogin(null, new LoginSuccessLogListener(this));
                // The report event fires only when a login is actually requested, not for taps by
                // a logged-in user.
                Reporter.onEvent(UserActivity.this,"shelf_loginButton_click");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure while unregistering is printed instead of escaping onDestroy.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
