package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.other.ErrorCode;
import com.melrodor.sdk.other.ListResponse;
import com.melrodor.sdk.other.OfferWallRequest;
import com.melrodor.sdk.other.RequestRunner;
import com.melrodor.sdk.other.Response2;
import com.melrodor.sdk.other.ResponseCallback;
import com.melrodor.sdk.other.SessionManager;

/**
 * Sends the list of installed apps from InstalledAppCache as a request through its own
 * RequestRunner. The single instance is set as the runner's callback, and flush runs the runner.
 * prepareRequest attaches the list to the request, and a successful answer is not used.
 */
public class ConfigReporter extends ResponseCallback<ListResponse> {
    private static ConfigReporter instance;
    private RequestRunner tracker;

    private ConfigReporter() {
        super();
        tracker = new RequestRunner();
        tracker.setCallback(this);
    }

    public static ConfigReporter getInstance() {
        if (instance == null) {
            instance = new ConfigReporter();
        }
        return instance;
    }

    @Override
    public void prepareRequest(OfferWallRequest offerwallrequest) {
        super.prepareRequest(offerwallrequest);
        ListResponse installedappresponse = new ListResponse();
        // The list is read from the cache each time a request is prepared, not when the instance
        // is made.
        installedappresponse.items = InstalledAppCache.getInstance().getApps(SessionManager.getInstance().getContext());
        offerwallrequest.applyConfig(installedappresponse);
    }

    @Override
    public void onRequestDone(ListResponse installedappresponse, Response2 response2, Object obj) {

    }


    @Override
    public void onRequestError(ListResponse installedappresponse, Response2 response2, ErrorCode errorCode) {
        super.onRequestError(installedappresponse, response2, errorCode);
    }

    public void flush() {
        tracker.execute();
    }
}
