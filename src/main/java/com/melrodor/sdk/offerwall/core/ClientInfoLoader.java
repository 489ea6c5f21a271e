/*
 * Runs the session request through one RequestRunner that reports back to this singleton.
 * prepareRequest fills an InitRequest with the device data and applies it to the outgoing request.
 * onRequestDone stores the answer's fields in SessionManager before it notifies anyone. Both
 * outcomes go first to OfferwallManager's callback and then to the callback taken from the
 * session.
 */
package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.other.ErrorCode;
import com.melrodor.sdk.other.InitRequest;
import com.melrodor.sdk.other.OfferWallRequest;
import com.melrodor.sdk.other.RequestRunner;
import com.melrodor.sdk.other.Response2;
import com.melrodor.sdk.other.ResponseCallback;
import com.melrodor.sdk.other.SessionManager;

/**
 * Opens the session: sends the keys and the device profile, and keeps what the server answers
 * (device id, signature, server time, wall address, switches). When the server asks for it, the
 * installed-app list is uploaded next. A wall asked for before the session came is answered when
 * the request ends.
 */
public class ClientInfoLoader extends ResponseCallback<InitRequest> {

    private static ClientInfoLoader instance;
    /**
     * Created once with the instance and bound to it in the constructor, so each request call
     * reuses this runner and its results arrive at the overrides below.
     */
    private final RequestRunner runner = new RequestRunner();

    private ClientInfoLoader() {
        runner.setCallback(this);
    }

    public static synchronized ClientInfoLoader getInstance() {
        if (instance == null) {
            instance = new ClientInfoLoader();
        }
        return instance;
    }

    public void request() {
        runner.execute();
    }

    @Override
    public void prepareRequest(OfferWallRequest request) {
        super.prepareRequest(request);
        InitRequest init = new InitRequest();
        init.populate();
        request.applyConfig(init);
    }

    @Override
    public void onRequestDone(InitRequest answer, Response2 response, Object tag) {
        SessionManager session = SessionManager.getInstance();
        session.setDeviceId(answer.clientId);
        session.saveSecret(answer.deviceSign);
        // A missing server time keeps the stored key time, and an absent config likewise leaves
        // the current switches in place.
        if (answer.serverTime != null) {
            session.setKeyTime(answer.serverTime);
        }
        session.setOfferwallUrl(answer.offerwallUrl);
        if (answer.config != null) {
            session.setListener(answer.config);
        }
        // sendAppList is a boxed Integer, so null or any value but 1 skips the upload; the null
        // check comes first so the comparison never unboxes null.
        if (answer.sendAppList != null && answer.sendAppList == 1) {
            ConfigReporter.getInstance().flush();
        }
        // The session fields are stored by this point, so either callback may read them from
        // SessionManager.
        if (OfferwallManager.getInstance().getCallback() != null) {
            OfferwallManager.getInstance().getCallback().onSuccess(null);
        }
        ResultCallback<Void> parked = session.takeReadyCallback();
        if (parked != null) {
            parked.onSuccess(null);
        }
    }

    @Override
    public void onRequestError(InitRequest answer, Response2 response, ErrorCode errorCode) {
        // A failure updates nothing in the session, and both callbacks get the same code together
        // with its message text.
        super.onRequestError(answer, response, errorCode);
        if (OfferwallManager.getInstance().getCallback() != null) {
            OfferwallManager.getInstance().getCallback().onFailure(errorCode.code, ErrorCode.getMessage(errorCode));
        }
        ResultCallback<Void> parked = SessionManager.getInstance().takeReadyCallback();
        if (parked != null) {
            parked.onFailure(errorCode.code, ErrorCode.getMessage(errorCode));
        }
    }
}
