/*
 * Hosts a DetailFragment built from the launching intent inside content_root, with swipe-back
 * turned off. The constants are intent-extra keys and action strings shared with other screens,
 * such as the news list and position set by the read-history click listener.
 */
package com.news.sdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.news.sdk.R;
import com.news.sdk.fragment.DetailFragment;

@SuppressLint("JavascriptInterface")
public class DetailsActivity extends BaseActivity {
    private DetailFragment detailFragment;

    public static final String FROM_NOTIFICATION_KEY = "from_notification";
    public static final String FROM_WIDGET_KEY = "from_widget";

    public static final String EXTRA_URL_KEY = "extra_value_url";
    public static final String AD_URL_KEY = "adUrl";

    public static final String VIDEO_KEY = "video";

    public static final String NEWS_LIST_KEY = "news_list";
    public static final String NEWS_POSITION_KEY = "news_position";

    public static final String AD_PAGE_URL = "https://engine.tuia.cn/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";

    public static final String START_APP_ACTION = "startapp";
    public static final String OPEN_APP_ACTION = "openapp";
    public static final String JD_MOBILE_SCHEME = "jdmobile";
    public static final String JD_HOME_URL = "https://m.jd.com/";

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass runs here: getIntent() still returns the first intent and the
        // fragment is not rebuilt.
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_fragment_layout);
        gestureEnabled = false;
        // After the activity is recreated, the FragmentManager restores the fragment itself, so
        // one is only created and added when none is found; this avoids a second copy.
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_root);
        if (detailFragment == null) {
            detailFragment = DetailFragment.newInstance(getIntent());
            addFragment(R.id.content_root, detailFragment);
        }
    }

    public boolean checkDetailState() {
        // Needs onCreate to have run, since detailFragment is null before that.
        return detailFragment.checkState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
