/*
 * Callbacks a host registers on BaseWebView to receive load progress, page titles, and the error
 * and recovery transitions from the package's clients.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

public interface OnItemChangeListener {

    //加载进度
    void onProgress(int progress);

    //标题
    void onTitle(String title);

    //错误（Http请求错误或者网络问题）
    void onError();

    //网络或失败状态恢复
    void onRecovered();

}
