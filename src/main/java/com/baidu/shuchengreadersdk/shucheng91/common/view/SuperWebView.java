/*
 * WebView that refuses new content once destroyed. Each constructor clears a destroyed flag, the
 * three load methods forward to WebView only while it is clear, and destroy sets it before tearing
 * down the view.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SuperWebView extends WebView {

    public SuperWebView(Context context) {
        super(context);
        initState();
    }

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public SuperWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }
    
    private void initState() {
        enableLoads();
        setupSettings();
    }

    /**
     * Set only by destroy; once it is true, loadUrl, loadData and loadDataWithBaseURL do nothing.
     */
    private boolean destroyed;

    private void enableLoads() {
        destroyed = false;
    }

    private void setupSettings() {
    }


    @Override
    public void loadUrl(String url) {
        if (!destroyed) {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (!destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data,
                                    String mimeType, String encoding, String historyUrl) {
        if (!destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding,
                    historyUrl);
        }
    }

    @Override
    public void destroy() {
        // The flag is set before super.destroy, so any load requested during or after teardown is
        // dropped.
        destroyed = true;
        super.destroy();
    }

}
