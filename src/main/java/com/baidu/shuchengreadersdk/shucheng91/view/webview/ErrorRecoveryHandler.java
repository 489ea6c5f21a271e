/*
 * Handler that BaseWebViewClient creates after the first good page finishes. Message 1, sent 200
 * ms after a good page finishes, reports onRecovered and clears the client's error flag, but only
 * while the view is still reachable and has a listener. Other message codes are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ErrorRecoveryHandler extends Handler {

    final BaseWebViewClient client;
    final BaseWebView view;

    private WeakReference<BaseWebView> viewRef;

    ErrorRecoveryHandler(BaseWebViewClient client, BaseWebView view) {
        viewRef = new WeakReference<>(view);
        this.client = client;
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseWebView webView = viewRef.get();
        if (webView == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (client.isInErrorState) {//webView的错误状态恢复
                    OnItemChangeListener onItemChangeListener = view.getOnItemChangeListener();
                    if (onItemChangeListener != null) {
                        onItemChangeListener.onRecovered();
                        // Cleared only when a listener was notified, which mirrors how
                        // onReceivedError sets the flag only when it notifies one.
                        client.isInErrorState = false;
                    }
                }
                break;
            default:
                break;
        }
    }
}
