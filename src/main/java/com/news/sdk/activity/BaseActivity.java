/*
 * Base screen for the SDK's activities: setContentView also makes the status and navigation bars
 * translucent and builds a swipe-back GestureDetector, which dispatchTouchEvent consults only when
 * a subclass sets gestureEnabled. The fragment helpers wrap single support-library transactions,
 * and onResume and onPause report each screen to MobclickAgent. Subclasses must call
 * setContentView before touches arrive with gestureEnabled true, because the detector is created
 * only there.
 */
package com.news.sdk.activity;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.news.sdk.SwipeBackListener;
import com.news.sdk.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
    /**
     * False by default; when true, every touch goes to the swipe-back detector before the view
     * hierarchy sees it.
     */
    protected boolean gestureEnabled;

    public FragmentManager fragmentHelper;

    protected static BaseFragment currentFragment;

    public static final String RESULT_KEY = "result";

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Runs after the layout is set, so the detector exists from the first setContentView
        // onward; later calls reuse the same detector.
        initGestureDetector();
    }

    public Fragment findFragment(@IdRes int resId) {
        return getSupportFragmentManager().findFragmentById(resId);
    }

    public void replaceFragment(@IdRes int viewId, Fragment fmt) {
        if (fmt != null) {
            // commit() schedules the transaction, so the fragment is not in place when this method
            // returns; a null fragment is ignored.
            getSupportFragmentManager().beginTransaction().replace(viewId, fmt).commit();
        }
    }

    public void addFragment(@IdRes int viewId, Fragment fmt) {
        if (fmt != null) {
            getSupportFragmentManager().beginTransaction().add(viewId, fmt).commit();
        }
    }

    public void hideFragment(Fragment fmt) {
        if (fmt != null) {
            getSupportFragmentManager().beginTransaction().hide(fmt).commit();
        }
    }

    public void showFragment(Fragment fmt) {
        if (fmt != null) {
            getSupportFragmentManager().beginTransaction().show(fmt).commit();
        }
    }

    protected GestureDetector gestureDetector;

    private void initGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getApplicationContext(), new SwipeBackListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!gestureEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        // A true result from the detector consumes the event, so the views never receive it.
        boolean handled = gestureDetector.onTouchEvent(ev);
        return handled || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
