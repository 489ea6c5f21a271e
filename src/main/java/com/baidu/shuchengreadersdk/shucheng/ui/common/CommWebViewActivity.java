/*
 * Shows a web page from the start intent in a BaseWebView, topped by either a search bar or a
 * plain title bar. The static open methods build that intent. onCreate reads the extras in
 * initTitleBar first, because the needCommParams flag set there decides whether the URL is passed
 * through NetParameters.getUrl. A WebPageController links the web view to the title, pull layout,
 * loading and error views. While the screen exists, a local broadcast carrying a URL prefix
 * reloads a matching page, and back presses walk the web history before finishing.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.view.webview.BaseWebView;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.PhotoPicker;

public class CommWebViewActivity extends SlidingBackActivity {
    private TextView titleView;
    private RefreshGroup refreshGroup;
    /**
     * Package-visible so the refresh receiver, reload task and search listeners can reach it.
     */
    BaseWebView webView;
    /**
     * Set from the isSearchHomePage extra; it picks which title bar stub is inflated.
     */
    private boolean searchHomePage;
    /**
     * Read from is_need_comm_params, defaulting to true when extras exist but the key is missing.
     */
    private boolean needCommParams;
    View searchButton;
    /**
     * Created with the activity, registered at the end of onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver urlRefreshReceiver = new SearchRefreshReceiver(this);

    /**
     * is_need_comm_params is not put here, so it defaults to true when initTitleBar reads it.
     */
    public static void openSearchHome(Context context) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra("url", NetParameters.getSearchUrl(null));
        intent.putExtra("isSearchHomePage", true);
        context.startActivity(intent);
    }

    /**
     * Shorthand that always asks for common parameters on the URL.
     */
    public static void openUrl(Context context, String url) {
        openUrlWithCommParams(context, url, true);
    }

    public static void openUrlWithCommParams(Context context, String url, boolean isNeedCommParams) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_need_comm_params", isNeedCommParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_activity_comm_webview);
        // Must run before the controller and the URL load: it sets titleView, which the controller
        // receives, and needCommParams, which picks how the URL is loaded.
        initTitleBar();
        this.refreshGroup = (RefreshGroup) findViewById(R.id.book_store_pulllayout);
        View errorView = findViewById(R.id.book_store_errorview);
        this.webView = (BaseWebView) findViewById(R.id.book_store_webview);
        // Must also precede the controller, which takes loadingView; the view is added to the pull
        // layout and hidden.
        initLoadingView();
        new WebPageController(this.webView, this.titleView, this.refreshGroup, this.loadingView, errorView).setupListeners();
        if (getIntent() != null) {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                String url = extra.getString("url");
                // An empty or missing url extra falls back to the recharge URL from NetParameters.
                if (TextUtils.isEmpty(url)) {
                    webView.loadUrlWithCache(NetParameters.getRechargeUrl(0.0f, null, null), true);
                } else if (needCommParams) {
                    webView.loadUrlWithCache(NetParameters.getUrl(url), true);
                } else {
                    webView.loadUrlWithCache(url, true);
                }
            }
        }
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only this action is delivered; the receiver reloads when the current page URL starts
        // with the broadcast's url extra.
        filter.addAction("action.baidu.wx.refresh.by.url");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.urlRefreshReceiver, filter);
    }

    /**
     * Callable from any thread, because the text is set on the UI thread; it is ignored when there
     * is no search bar.
     */
    public void setSearchText(String text) {
        runOnUiThread(new WebViewTextSetter(this, text));
    }

    private void initTitleBar() {
        if (getIntent() != null) {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                this.searchHomePage = extra.getBoolean("isSearchHomePage", false);
                this.needCommParams = extra.getBoolean("is_need_comm_params", true);
            }
        }
        // Only one stub is inflated, so searchInput stays null with the plain title bar and
        // titleView stays null on the search page.
        if (this.searchHomePage) {
            ((ViewStub) findViewById(R.id.search_title_bar_stub)).inflate();
            findViewById(R.id.sc_layout_search_title_top_bar).setBackgroundColor(Shucheng.getInstance().getBaseColor());
            ((Button) findViewById(R.id.btn_search)).setTextColor(Shucheng.getInstance().getBaseColor());
            this.searchButton = findViewById(R.id.btn_search);
            this.searchInput = (EditText) findViewById(R.id.search_info);
            this.searchInput.setOnClickListener(new SearchInputClickListener(this));
            this.searchInput.setOnFocusChangeListener(new SearchInputFocusListener(this));
            // Focus starts on the button, so the input stays unfocused until it is tapped.
            this.searchButton.requestFocus();
            this.searchButton.setOnClickListener(new SearchButtonClickListener(this));
            this.searchButton.setOnTouchListener(new SearchButtonTouchListener(this));
        } else {
            ((ViewStub) findViewById(R.id.title_bar_stub)).inflate();
            findViewById(R.id.sc_comm_title_top_bar).setBackgroundColor(Shucheng.getInstance().getBaseColor());
            this.titleView = (TextView) findViewById(R.id.title);
            // In this layout btn_search opens a new search home screen instead of searching in
            // place.
            this.searchButton = findViewById(R.id.btn_search);
            this.searchButton.setOnClickListener(new OpenSearchHomeListener(this));
        }
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * INVISIBLE, not GONE, so the button keeps its layout space.
     */
    public void hideSearchButton() {
        this.searchButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logError("===================ShuCheng:onResume=====================");
    }

    @Override
    protected void onDestroy() {
        // Unregistering failures are only logged, and teardown goes on.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.urlRefreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The web view is detached from the pull layout before it is destroyed.
            this.refreshGroup.removeView(this.webView);
            this.webView.destroy();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 11 to 13 go to PhotoPicker when an instance exists; any other code, or no
        // picker, is ignored.
        switch (requestCode) {
            case 11:
            case 12:
            case 13:
                if (PhotoPicker.getInstance() != null) {
                    PhotoPicker.getInstance().onActivityResult(requestCode, resultCode, data);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private LinearLayout loadingView;

    private void initLoadingView() {
        // Inflated without a parent and added to the pull layout by hand.
        loadingView = (LinearLayout) getLayoutInflater().inflate(R.layout.sc_text_shucheng_loading, null);
        refreshGroup.addView(loadingView);
        loadingView.setVisibility(View.GONE);
    }

    EditText searchInput;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history before it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void goBackOrFinish() {
        // The keyboard is hidden on every back step, whether it navigates or finishes.
        AppUtils.hideSoftInput(this);
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Only valid on the search home page, where searchInput is set.
     */
    final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
