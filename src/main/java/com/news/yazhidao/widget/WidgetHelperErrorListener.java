/*
 * Shows a toast when a WidgetUpdateHelper news fetch fails: a no-network message when the device
 * reports no connection, otherwise a server-error message.
 */
package com.news.yazhidao.widget;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.util.NetworkStateManager;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;

/**
 * 加载新闻失败时提示原因。
 */

 class WidgetHelperErrorListener implements Response.ErrorListener {
    final WidgetUpdateHelper helper;
    WidgetHelperErrorListener(WidgetUpdateHelper handler) {
        helper = handler;
    }
    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        String toastMsg;
        if(!NetworkStateManager.getInstance().isNetworkAvailable(NewsApplication.getInstance())){
            // Relies on handleReceive having stored helper.context before the fetch was started.
            toastMsg = helper.context.getResources().getString(R.string.no_network);
            Toast.makeText(helper.context, toastMsg, Toast.LENGTH_SHORT).show();
        } else{
            toastMsg = helper.context.getResources().getString(R.string.server_error);
            Toast.makeText(helper.context, toastMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
