/*
 * Hosts the splash screen. It inflates the splash layout, builds a SplashAdPresenter once the
 * activity exists, and starts the activity given through setActivityIntent when the presenter
 * calls back. If the ad was clicked with an open-URL action, that URI is attached to the launch
 * intent as its data.
 */
package com.news.sdk.fragment.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.sdk.R;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.util.Logger2;

/**
 * 简易的启动页，用于展示开屏广告，结束后启动通过 setActivityIntent 设置的页面。
 */
public class ADFragment extends BaseFragment{
	private Activity activity;
	private String tag = "ADFragment";
	private SplashAdController adController;
	/**
	 * Gate for startMainActivity: it stays true until the first launch attempt and is set back to
	 * true in onDestroy.
	 */
	private boolean startPending = true;

	/**
	 * The presenter reports its end through this callback, which leads to startMainActivity.
	 */
	private SplashAdCallback callback = new SplashAdCallbackImpl(this);

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.verbose(tag, "ADFragment onCreate ");
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.splash, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger2.verbose(tag, "ADFragment onResume ");

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The controller looks up its views through the activity, so it is built here, after the
		// activity and the layout exist; its constructor starts showing the ad at once.
		adController = new SplashAdPresenter(this.getActivity(), callback);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger2.verbose(tag, "ADFragment onPause ");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger2.verbose(tag, "ADFragment onStop ");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger2.verbose(tag, "ADFragment onDestroy ");
		startPending = true;
		if (adController != null)
			adController.release();
	}

	/**
	 * 启动首页！
	 */
	synchronized final void startMainActivity() {
		// With synchronized, the flag lets only the first finish signal launch; later ones from
		// the timer, a click or the delayed finish are ignored, and a missing intent also uses up
		// the flag.
		if (startPending) {
			startPending = false;
			if (startIntent == null) {
				Logger2.verbose(tag, "please set mStartInent in setActivityIntent like  @@ baseFragment.setActivityIntent(new Intent(SplashActivity.this, HomeActivity.class));");
				return;
			}
			if (adController != null && adController.uri != null) {
				startIntent.setData(adController.uri);
			}
			activity.startActivity(startIntent);
		}
	}

	@Override
	public void setActivityIntent(Intent startIntent) {
		super.setActivityIntent(startIntent);
	}
}
