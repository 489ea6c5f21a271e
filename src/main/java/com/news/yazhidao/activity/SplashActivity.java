/*
 * Shows an ad fragment at launch and gives it an intent for HomeActivity to open afterwards. It
 * also registers this class with NewsApp. The activity finishes itself in onPause, so once another
 * screen covers it, it does not stay on the back stack.
 */
package com.news.yazhidao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.news.NewsApp;
import com.news.sdk.activity.BaseActivity;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.fragment.ad.ADFragment;
import com.news.up.R;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsApp.setActivityClass(SplashActivity.class);
        setContentView(R.layout.browser_root_layout);
        this.showAd();
        initGestureDetector();
    }

    private void showAd() {
        currentFragment = new ADFragment();
        currentFragment.setActivityIntent(new Intent(this, HomeActivity.class));
        showFragment(currentFragment);
    }

    /**
     * Replaces whatever is in content_root. commitAllowingStateLoss keeps the commit from throwing
     * if state has already been saved.
     */
    protected void showFragment(BaseFragment fragment) {
        fragmentHelper = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentHelper.beginTransaction();
        transaction.replace(R.id.content_root, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here removes the splash screen as soon as it leaves the foreground.
        finish();
    }

    public void initGestureDetector() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The back key is consumed and ignored while the ad is showing.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
