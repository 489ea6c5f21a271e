/*
 * Bottom-anchored dialog that shows a web page with a title, a pull-to-refresh header, a loading
 * overlay and an error view. onCreate inflates the layout, finds the views, builds the loading
 * overlay inside the refresh group, and hands all the views to a WebPageController, which wires up
 * the page callbacks. loadUrl calls show before it loads, and show creates the dialog on first
 * use, so the views exist by the time the page starts loading. Back steps back through the page
 * history and closes the dialog only when no earlier page is left.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.channel.DeviceSdk;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseFrameDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.StatusBarHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.view.webview.BaseWebView;

/**
 * 弹出普通网页的通用弹框
 */
public class PopWebViewDialog extends BaseFrameDialog {
    private BaseWebView webView;
    private Context context;
    private TextView titleView;
    private RefreshGroup refreshGroup;
    private LinearLayout loadingLayout;


    public PopWebViewDialog(Context context) {
        super(context, R.style.common_dialog_display_style);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_comm_pop_webview);

        titleView = (TextView) findViewById(R.id.title);
        refreshGroup = (RefreshGroup) findViewById(R.id.book_store_pulllayout);
        View errorView = findViewById(R.id.book_store_errorview);
        // Touches on the container stop here and go no further.
        findViewById(R.id.main_container).setOnTouchListener(new OuterTouchListener(this));
        webView = (BaseWebView) findViewById(R.id.book_store_webview);

        // 加载视图需在控制器创建前生成，否则控制器拿到的是 null
        setupLoadingView();
        WebPageController controller = new WebPageController(webView, titleView, refreshGroup, loadingLayout, errorView);
        controller.setupListeners();
    }

    /**
     * Builds a white overlay the size of the refresh group with a centred spinner inside it, adds
     * it to the refresh group and leaves it hidden. WebViewCallbackAdapter and RefreshCallback
     * later switch it on and off through the controller.
     */
    private void setupLoadingView() {
        // The status bar helper is called only when the context is an Activity, because it takes
        // an Activity as its argument.
        if (context instanceof Activity) {
            StatusBarHelper.resolveStatusBarHeight((Activity)context);
        }

        int loadingHt = context.getResources().getDimensionPixelOffset(R.dimen.sc_loading_ht);
        // Ten dp converted to pixels and used as the spinner's top margin.
        int marginTop = AppUtils.dipToPx(10.0F);
        this.loadingLayout = new LinearLayout(context);
        this.loadingLayout.setOrientation(LinearLayout.VERTICAL);
        this.loadingLayout.setBackgroundResource(R.color.sc_white);
        // MATCH_PARENT both ways fills the refresh group, so the overlay covers the page while shown.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.refreshGroup.addView(this.loadingLayout, params);

        ProgressBar progressBar = new ProgressBar(context);
        Drawable drawable = context.getResources().getDrawable(R.drawable.sc_tag_scroll_loading);
        progressBar.setIndeterminateDrawable(drawable);
        // The WRAP_CONTENT values are replaced right after by fixed sizes read from dimension
        // resources.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.width = context.getResources().getDimensionPixelOffset(R.dimen.sc_loading_wh);
        params1.height = loadingHt;
        params1.gravity = Gravity.CENTER;
        params1.topMargin = marginTop;
        this.loadingLayout.addView(progressBar, params1);
        // It stays hidden until the first progress callback of a load shows it.
        this.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // super.show() runs first, and on first use it also runs onCreate, so the window and its
        // attributes are set up only after that.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.common_pop_webview_dialog_anim_style);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is as wide as the screen, while its height comes from the layout and style.
        attributes.width = DeviceSdk.getScreenWidth(context);
        window.setAttributes(attributes);
    }

    /**
     * 弹出对话框并加载网页
     */
    public void loadUrl(String url) {
        //弹出对话框
        show();
        this.webView.loadUrlWithCache(url, true);
    }

    /**
     * Returns true only when the web view exists and has history, in which case it has already
     * stepped back one page. False tells onKeyDown to close the dialog.
     */
    private boolean goBackUrl() {
        boolean isGoBack = false;
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            isGoBack = true;
        }
        return isGoBack;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;
        // Back is always consumed: it either steps back in the page or dismisses the dialog. All
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!this.goBackUrl()) {
                dismiss();
            }
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }



}
