/*
 * Builds the settings tab with a user header and rows for history, font size, push, cache
 * cleaning, offer wall, feedback and version. On view creation it initializes MobSDK, wires the
 * rows to one SettingClickListener, starts the offer wall, loads the push switch from Settings and
 * syncs MiPush, and starts a LoadUserInfoTask thread. onLoginSuccess does not touch views itself
 * but posts the user to SettingMessageHandler as an MSG_USER_INFO message. The push state lives in
 * pushEnabled and is mirrored to Settings, the checkbox, the subtitle and MiPush on each change.
 */
package com.news.yazhidao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.MobSDK;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.dialog.ClickCallback;
import com.news.sdk.dialog.Settings;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.device.DeviceInfo;
import com.news.up.R;
import com.news.yazhidao.view.UcenterLoginCallback;
import com.news.yazhidao.view.UcenterLoginViewInSetting;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingFragment extends BaseFragment implements UcenterLoginCallback {
    public static final String TAG = "SettingFragment";

    /**
     * what codes for messages sent to the handler; onLoginSuccess sends MSG_USER_INFO with the
     * user in obj.
     */
    public static final int MSG_CACHE_CLEARED = 600;
    public static final int MSG_USER_INFO = 601;

    private UcenterLoginViewInSetting ucenterUnlogin;
    private View ucenterLogined;
    private TextView userNameView;
    private ImageView userIconView;
    private View historyLayout;
    private View fontSizeLayout;
	private View pushLayout;//推送设置
    private View cleanCacheLayout;
    private View offerWallLayout;
    private View upgradeLayout;
    private View feedbackLayout;

    TextView fontSizeContent;
    private TextView pushSub;
	private CheckBox pushCheckBox;
    /**
     * Push toggle state; loadPushState reads it from Settings and togglePush flips it, each then
     * updating the checkbox, subtitle and MiPush.
     */
    private boolean pushEnabled;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    UserInfoBean userInfo;
    /**
     * Created with this fragment; onLoginSuccess posts its messages here.
     */
    Handler handler = new SettingMessageHandler(this);

    /**
     * One listener serves every row; it receives the clicked view.
     */
    private View.OnClickListener clickListener = new SettingClickListener(this);

    ClickCallback fontSizeListener = new FontSizeChangeListener(this);
    ClickCallback clearCacheListener = new ClearCacheClickListener(this);

    @Override
    public void onLoginSuccess(Context context, UserInfoBean userInfo) {
        // Message.obtain takes a message from the pool; the user rides in obj.
        Message message = Message.obtain();
        message.what = MSG_USER_INFO;
        message.obj = userInfo;
        handler.sendMessage(message);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobSDK.init(getActivity().getBaseContext());
        // initViews must run before loadPushState, which writes to pushCheckBox and pushSub found
        // here.
        initViews(view);
        initOfferWall();
		loadPushState();
        fetchDeviceId();
        System.out.println("SettingFragment id:" + com.xiaomi.mipush.sdk.MiPushClient.getRegId(getActivity()));
    }

    private void fetchDeviceId() {
        // Each call starts a new thread; it runs on view creation and each time the fragment is
        // shown again, so several may overlap.
        new Thread(new LoadUserInfoTask(this)).start();
    }

    private void initViews(View view) {
        ucenterUnlogin = (UcenterLoginViewInSetting) view.findViewById(R.id.ucenter_unlogin);
        ucenterUnlogin.setUcenterLoginCallBack(this);
        ucenterLogined = view.findViewById(R.id.ucenter_logined);
        userNameView =  (TextView) view.findViewById(R.id.user_name);
        userIconView =  (ImageView) view.findViewById(R.id.user_icon);

        // 查找 view
        historyLayout = view.findViewById(R.id.setting_news_history_layout);
        fontSizeLayout = view.findViewById(R.id.setting_fontsize_layout);
		pushLayout = view.findViewById(R.id.setting_push_layout);
        cleanCacheLayout = view.findViewById(R.id.setting_clean_cache_layout);
        offerWallLayout = view.findViewById(R.id.setting_offer_wall);
        feedbackLayout = view.findViewById(R.id.setting_feedback_layout);
        upgradeLayout = view.findViewById(R.id.setting_upgrade_layout);

        fontSizeContent = (TextView) view.findViewById(R.id.setting_fontsize_content);
		pushSub = (TextView) view.findViewById(R.id.setting_push_sub);
        pushCheckBox = (CheckBox) view.findViewById(R.id.setting_push_content);

        // 设置项的点击事件监听
        historyLayout.setOnClickListener(clickListener);
        fontSizeLayout.setOnClickListener(clickListener);
        fontSizeLayout.setOnClickListener(clickListener);
        pushLayout.setOnClickListener(clickListener);
        cleanCacheLayout.setOnClickListener(clickListener);
        offerWallLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
        upgradeLayout.setOnClickListener(clickListener);

        // 根据当前配置信息设置显示
        fontSizeContent.setText(Settings.getFontSizeLabel(getActivity()));
		// pushEnabled still holds its default false here, so the checkbox starts unchecked and the
		// subtitle visible until loadPushState applies the stored value.
		pushCheckBox.setChecked(pushEnabled);
		updatePushSubVisibility();
        showVersion();
    }

    final void updateUserView() {
        // The logged-in header appears only for a user with an id and formal flag FORMAL_YES;
        // otherwise the views keep whatever state they had.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && userInfo.getFormalFlag() == UserInfoBean.FORMAL_YES) {
            ucenterUnlogin.setVisibility(View.GONE);
            ucenterLogined.setVisibility(View.VISIBLE);
            userNameView.setText(userInfo.getNickName());
            // The icon is loaded only when a URL is present.
            if(userInfo.getIconUrl() != null) {
                ImageLoader.getInstance().displayImage(userInfo.getIconUrl(), userIconView);
            }
        }
    }

    final void showOfferWall() {
        com.melrodor.sdk.offerwall.Offerwall.showOfferwall(getActivity(), new SettingReadAppCallback(this));
    }

	/**
	 * Applies the stored push flag to the checkbox, the subtitle and MiPush, so the push service
	 * matches the setting each time the view is built.
	 */
	private void loadPushState() {
		pushEnabled = Settings.isPushEnabled();
		pushCheckBox.setChecked(pushEnabled);
		updatePushSubVisibility();
		syncPushService();
	}

    /**
     * Configures and starts the offer wall with its result and activation callbacks; onDestroy
     * stops it.
     */
    private void initOfferWall() {
        com.melrodor.sdk.offerwall.Offerwall.setNccId("");
        com.melrodor.sdk.offerwall.Offerwall.start(getActivity());
        com.melrodor.sdk.offerwall.Offerwall.setCallback(new SettingEmptyCallback(this));
        com.melrodor.sdk.offerwall.Offerwall.setActivationCallback(new SettingIgnoredCallback(this));
    }

	final void togglePush() {
		// Flips the flag, persists it, updates the views and MiPush, then reports label "1" when
		// turned on or "0" when off.
		pushEnabled = !pushEnabled;
		Settings.setPushEnabled(pushEnabled);
		pushCheckBox.setChecked(pushEnabled);
		updatePushSubVisibility();
		syncPushService();
        if(pushEnabled) {
            StatisticsUtil.reportEventWithLabel("push_switch", "1");
        }else {
            StatisticsUtil.reportEventWithLabel("push_switch", "0");
        }
	}

	private void updatePushSubVisibility() {
		// The subtitle shows only while push is off.
		if(pushEnabled) {
			pushSub.setVisibility(View.GONE);
		}else {
			pushSub.setVisibility(View.VISIBLE);
		}
	}

	private void syncPushService() {
		// Needs an attached activity, since MiPush is driven with its base context.
		if(pushEnabled) {
			com.xiaomi.mipush.sdk.MiPushClient.enablePush(getActivity().getBaseContext());
		}else {
			com.xiaomi.mipush.sdk.MiPushClient.disablePush(getActivity().getBaseContext());
		}
	}

    private void showVersion() {
        // The version text view lives inside the upgrade row.
        TextView versionView = (TextView) upgradeLayout.findViewById(R.id.setting_version_name);
        versionView.setText(DeviceInfo.getAppVersion());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, user info is fetched anew on a background thread.
        if (!hidden) {
            fetchDeviceId();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the offer wall started in initOfferWall before the base fragment tears down.
        com.melrodor.sdk.offerwall.Offerwall.stop(getActivity());
        super.onDestroy();
    }
}
