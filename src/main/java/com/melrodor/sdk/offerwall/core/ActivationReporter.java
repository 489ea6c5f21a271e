package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.other.ErrorCode;
import com.melrodor.sdk.other.Response2;
import com.melrodor.sdk.other.ResponseCallback;
import com.melrodor.sdk.other.SdkCallback;
import com.melrodor.sdk.other.SessionManager;

/**
 * Response handler for an SdkCallback request. On success it stores a copy of the response in
 * SessionManager and then passes the response to the optional ResultCallback; on error it passes
 * the numeric code and its message before the base handling.
 */
class ActivationReporter extends ResponseCallback<SdkCallback>
{
    public ResultCallback<SdkCallback> callback;

    ActivationReporter(ResultCallback<SdkCallback> resultcallback)
    {
    callback = resultcallback;
    }

    @Override
    public void onRequestDone(SdkCallback baseresponse, Response2 response2, Object obj)
    {
        // Stored before the callback runs, so code called from onSuccess already sees the new
        // value in the session.
        SessionManager.getInstance().setSdkCallback(new SdkCallback(baseresponse));

        if(callback != null){
            callback.onSuccess(baseresponse);
        }
    }

    @Override
    public void onRequestError(SdkCallback baseresponse, Response2 response2, ErrorCode errorCode)
    {
        if(callback != null)
            callback.onFailure(errorCode.code, ErrorCode.getMessage(errorCode));
        super.onRequestError(baseresponse, response2, errorCode);
    }
}
