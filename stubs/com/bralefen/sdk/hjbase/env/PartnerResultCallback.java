/*
 * Stand-in for the live SDK's partner result callback (no registry serves the SDK). Answer of an SDK call to the host app.
 */
package com.bralefen.sdk.hjbase.env;

public interface PartnerResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String message);
}
