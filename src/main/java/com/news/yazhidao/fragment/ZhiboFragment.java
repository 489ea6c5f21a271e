/*
 * Hosts the live-stream section: a ViewPager under a sliding tab strip, with five fixed channels
 * whose names and rank names come from string resources. After the views are found, pager setup is
 * deferred to ZhiboPagerSetupTask through a zero-delay post, and the live SDK's share button is
 * hidden. initLogin installs the partner login callback and tries auto login, which signs the
 * current app user into the live SDK with their access token when the SDK reports no login; auto
 * login is retried whenever the fragment is shown again.
 */
package com.news.yazhidao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bralefen.sdk.shell.HJSDK;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.StatisticsUtil;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;
import com.news.yazhidao.model.ChannelInfo;

import java.util.ArrayList;

/**
 * 直播
 *
 */
public class ZhiboFragment extends BaseFragment {
	public static final String TAG = "ZhiboFragment";
	/**
	 * These keys match the ones LiveListFragment reads in onCreate.
	 */
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_RANK_NAME = "rank_name";

	ViewPager viewPager;
	SlidingTabLayout tabLayout;

	// 频道列表
	ArrayList<ChannelInfo> channels = new ArrayList<ChannelInfo>();

	// id对应的fragment的List
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private ImageView moreChannelButton;

	/**
	 * Static, so one value is shared by every instance.
	 */
	public static String defaultChannelName = "";

	public static String defaultRankName = "";

	public static ZhiboFragment newInstance() {
		return new ZhiboFragment();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zhibo_fragment_layout,
				null);
	}

	@Override
	public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		initViews(v);
		delayInit();
		hideShareButton();
	}

	private void initViews(final View v) {
		moreChannelButton = (ImageView) v.findViewById(R.id.more_channel);
		moreChannelButton.setVisibility(View.GONE);

		viewPager = (ViewPager) v.findViewById(R.id.main_viewpager);
		tabLayout = (SlidingTabLayout) v.findViewById(R.id.slidingTabLayout);
	}

	private void hideShareButton() {
		// Asks the live SDK to hide its share button once the views exist.
		HJSDK.UI.showShareButton(false);
	}

	public void delayInit() {
		Handler handler = new Handler();
		// A zero delay still runs the task after onViewCreated returns.
		handler.postDelayed(new ZhiboPagerSetupTask(this), 0);
	}

	final void buildChannels() {
		// Cleared first so repeated calls do not duplicate channels; the final order is hot,
		// handsome, game, big star, schools, which differs from the order they are built in.
		channels.clear();
		ChannelInfo hot = new ChannelInfo();
		hot.setName(getResources().getString(R.string.hj_name_hot));
		hot.setRankName(getResources().getString(R.string.hj_rankName_hot));
		ChannelInfo handsome = new ChannelInfo();
		handsome.setName(getResources().getString(R.string.hj_name_handsome));
		handsome.setRankName(getResources().getString(
				R.string.hj_rankName_handsome));
		ChannelInfo game = new ChannelInfo();
		game.setName(getResources().getString(R.string.hj_name_game));
		game.setRankName(getResources().getString(R.string.hj_rankName_game));
		ChannelInfo schools = new ChannelInfo();
		schools.setName(getResources().getString(R.string.hj_name_schools));
		schools.setRankName(getResources().getString(
				R.string.hj_rankName_schools));
		ChannelInfo bigStar = new ChannelInfo();
		bigStar.setName(getResources().getString(R.string.hj_name_bigStar));
		bigStar.setRankName(getResources().getString(
				R.string.hj_rankName_bigStar));

		channels.add(hot);
		channels.add(handsome);
		channels.add(game);
		channels.add(bigStar);
		channels.add(schools);
	}

	final void initLogin() {
		Logger2.verbose(TAG, "login-------");
		// The login callback is installed before autoLogin so it is in place when a login starts.
		HJSDK.Login.setPartnerLoginCallback(new BralefenLoginCallback(this));
		autoLogin();
	}

	private void autoLogin() {

		UserInfoBean userInfo = UserManager.getInstance().getCurrentUser();
		// Auto login is skipped unless the user has an id, a user name, token info and a formal
		// flag other than FORMAL_NO.
		if(userInfo == null || TextUtils.isEmpty(userInfo.getUserId()) || TextUtils.isEmpty(userInfo.getUserName()) || userInfo.getTokenInfo() == null || userInfo.getFormalFlag() == UserInfoBean.FORMAL_NO) {
			return;
		}

		// Only when the SDK is not logged in: reports the popup event with label "2" and logs in
		// with the user name and access token, the outcome going to BralefenResultCallback.
		if (!HJSDK.Login.isLogin()) {
			StatisticsUtil.reportEventWithLabel("login_popup_show","2");
			HJSDK.Login.login(getActivity(),userInfo.getUserName(),userInfo.getTokenInfo().getAccessToken(), new BralefenResultCallback(this));
		}
	}

	@Override
	public void handleIntent(Intent intent) {
		super.handleIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public ViewPager.OnPageChangeListener pageChangeListener = new ZhiboPageChangeListener(this);

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Returning to this tab retries auto login, which does nothing for an ineligible user or
		// when the SDK is already logged in.
		if (!hidden) {
			autoLogin();
		}
	}
}
