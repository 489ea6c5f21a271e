package com.melrodor.sdk.offerwall;

import android.app.Activity;

import com.melrodor.sdk.offerwall.core.OfferwallManager;
import com.melrodor.sdk.other.SessionManager;

/**
 * The offerwall's public entry: each call goes to OfferwallManager, the id to SessionManager.
 */
public final class Offerwall {

    /** The platform id; an empty one is read from the manifest's ncc_id on start. */
    public static void setNccId(String nccId) {
        SessionManager.getInstance().setNccId(nccId);
    }

    public static void start(Activity activity) {
        OfferwallManager.getInstance().start(activity);
    }

    public static void setCallback(ResultCallback<Void> callback) {
        OfferwallManager.getInstance().setCallback(callback);
    }

    public static void setActivationCallback(ResultCallback<Void> callback) {
        OfferwallManager.getInstance().setActivationCallback(callback);
    }

    public static void stop(Activity activity) {
        OfferwallManager.getInstance().stop(activity);
    }

    public static void showOfferwall(Activity activity, ResultCallback<Void> callback) {
        OfferwallManager.getInstance().showOfferwall(activity, callback);
    }
}
