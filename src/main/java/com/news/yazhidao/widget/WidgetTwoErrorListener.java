/*
 * Tells the user with a toast why a WidgetProviderTwo news fetch failed: no network when the
 * device reports no connection, otherwise a server error.
 */
package com.news.yazhidao.widget;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.util.NetworkStateManager;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;

/**
 * Shows why loading the news of {@link WidgetProviderTwo} failed.
 */
class WidgetTwoErrorListener implements Response.ErrorListener {
    final WidgetProviderTwo provider;
    WidgetTwoErrorListener(WidgetProviderTwo widgetprovider) {
        provider = widgetprovider;
    }
    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        String toastMsg;
        // Only network availability decides the message; the VolleyError is ignored, so every
        // failure with a connection present counts as a server error.
        if(!NetworkStateManager.getInstance().isNetworkAvailable(NewsApplication.getInstance())){
            toastMsg = provider.context.getResources().getString(R.string.no_network);
            Toast.makeText(provider.context, toastMsg, Toast.LENGTH_SHORT).show();
        } else{
            toastMsg = provider.context.getResources().getString(R.string.server_error);
            Toast.makeText(provider.context, toastMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
