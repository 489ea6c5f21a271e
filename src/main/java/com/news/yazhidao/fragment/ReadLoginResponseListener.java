/*
 * Receives the server reply to the user-info upload started by ReadLoginCallback and only logs it;
 * the reply is cast to String, so any other type throws ClassCastException.
 */
package com.news.yazhidao.fragment;

import android.util.Log;

import com.android.volley.Response;

class ReadLoginResponseListener implements Response.Listener {
    final ReadLoginCallback loginCallback;

    ReadLoginResponseListener(ReadLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResponse(Object response) {
        String responseMsg = (String) response;
        logLoginResponse(responseMsg);
    }

    public void logLoginResponse(String responseMsg) {
        Log.d("ReadFragment", "loginRead------response = " + responseMsg);
    }
}
